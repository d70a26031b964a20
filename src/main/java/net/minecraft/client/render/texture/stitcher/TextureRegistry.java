package net.minecraft.client.render.texture.stitcher;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.util.collection.NamespaceID;

import org.jetbrains.annotations.NotNull;

/**
 * The game's texture atlases. The world atlas holds block and item images with the emissive and colour mask
 * layers the world renderer binds; the GUI atlas holds the interface's images.
 */
public final class TextureRegistry {
	@NotNull
	public static final AtlasStitcher worldAtlas = new AtlasStitcher(false, true)
		.addDirectory("block", "textures/block")
		.addDirectory("item", "textures/item")
		.addLayer("emissive", "emissive", 0)
		.addLayer("maskColor", "mask", 0);
	@NotNull
	public static final AtlasStitcher guiAtlas = new AtlasStitcher(true, false)
		.addDirectory("gui", "textures/gui");
	private static final List<AtlasStitcher> atlases = List.of(worldAtlas, guiAtlas);

	/**
	 * Finds every image of the game's own namespace and builds each atlas from them.
	 */
	public static void initializeAllFiles() throws IOException, URISyntaxException {
		for (AtlasStitcher atlas : atlases) {
			atlas.initializeAll("minecraft", true);
			atlas.preinit();
			atlas.init();
		}
	}

	/**
	 * The icon for an id such as "minecraft:gui/screen/keyboard/keyboard_background", in the atlas that holds its
	 * folder.
	 */
	@NotNull
	public static IconCoordinate getTexture(@NotNull String id) {
		NamespaceID namespaceId = NamespaceID.getPermanent(id);
		String folder = namespaceId.value().substring(0, Math.max(0, namespaceId.value().indexOf('/')));
		for (AtlasStitcher atlas : atlases) {
			if (atlas.idDirMap.containsKey(folder)) return atlas.getTexture(namespaceId);
		}
		return worldAtlas.getTexture(namespaceId);
	}

	/**
	 * The paths, relative to the folder, of the files under a resource folder, in a directory or a jar.
	 */
	@NotNull
	public static String[] getFilesAndSubFiles(@NotNull String folder, boolean searchSubDirectories) throws IOException, URISyntaxException {
		URL url = TextureRegistry.class.getResource(folder);
		if (url == null) return new String[0];
		URI uri = url.toURI();
		if (uri.getScheme().equals("jar")) {
			try (FileSystem fileSystem = FileSystems.newFileSystem(uri, Collections.emptyMap())) {
				return list(fileSystem.getPath(folder), searchSubDirectories);
			}
		}
		return list(Path.of(uri), searchSubDirectories);
	}

	private static String[] list(Path root, boolean searchSubDirectories) throws IOException {
		try (Stream<Path> paths = searchSubDirectories ? Files.walk(root) : Files.list(root)) {
			return paths.filter(Files::isRegularFile).map(p -> root.relativize(p).toString().replace('\\', '/')).sorted().toArray(String[]::new);
		}
	}
}
