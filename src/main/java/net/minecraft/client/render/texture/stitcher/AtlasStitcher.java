/*
 * Builds texture atlases. Icons are registered as IconCoordinate entries, their images are loaded,
 * and they are packed into one sheet whose sides start as powers of two. The packing places free
 * rectangles for the tallest icons first. Every layer shares the same layout: a layer reads the
 * same source path with its own postfix and falls back to a flat default color, and each layer
 * gets its own uploaded texture. Calls run in this order: addDirectory and addLayer, then
 * initializeAll or getTexture to register icons, then preinit to load images and sizes, then init
 * to pack, upload and cache UVs.
 */
package net.minecraft.client.render.texture.stitcher;

import com.mojang.logging.LogUtils;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.render.customatlas.CustomAtlasHandler;
import net.minecraft.client.render.texture.Texture;
import net.minecraft.client.render.texturepack.TexturePack;
import net.minecraft.client.util.helper.Textures;
import net.minecraft.core.util.collection.NamespaceID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.lwjgl.opengl.GL41;
import org.slf4j.Logger;

public class AtlasStitcher {
	private static final Logger LOGGER = LogUtils.getLogger();
	public static final String rootAssetPath = "/assets";
	/**
	 * Holds one IconCoordinate per id; getTexture returns the same object for repeated ids.
	 */
	@NotNull public Map<NamespaceID, IconCoordinate> iconMap = new Object2ObjectOpenHashMap<>();
	/**
	 * Maps the part of an icon id before its first slash to an asset directory.
	 */
	@NotNull public Map<String, String> idDirMap = new Object2ObjectOpenHashMap<>();
	@NotNull public Map<String, String> layerPostfixMap = new Object2ObjectOpenHashMap<>();
	@NotNull public Map<String, BufferedImage> layerImageMap = new Object2ObjectOpenHashMap<>();
	@NotNull public Map<String, Texture> layerTextureMap = new Object2ObjectOpenHashMap<>();
	/**
	 * ARGB fill used by getImage when a layer's image cannot be loaded.
	 */
	@NotNull public Object2IntMap<String> layerDefaultColorMap = new Object2IntOpenHashMap<>();
	/**
	 * Inverse of idToLayerMap: the list index of a layer name equals its int id.
	 */
	@NotNull public Object2IntMap<String> layerToIdMap = new Object2IntOpenHashMap<>();
	@NotNull public List<String> idToLayerMap = new ArrayList<>();
	public int layerCount = 0;
	public BufferedImage colorImage;
	@NotNull public final Texture colorTexture;
	private int atlasWidth, atlasHeight;
	private double invWidth, invHeight;
	private final boolean mipmap, tickPaused;
	/**
	 * The "color" layer is always added first, with id 0 and an empty postfix, so colorTexture is
	 * that layer's texture.
	 */
	public AtlasStitcher(boolean tickWhenPaused, boolean mipmap){
		this.tickPaused = tickWhenPaused;
		this.mipmap = mipmap;
		this.addLayer("color", "", -65281);
		this.colorTexture = layerTextureMap.get("color");
	}

	@NotNull public AtlasStitcher addDirectory(@NotNull String id, @NotNull String path){
		idDirMap.put(id, path);
		return this;
	}

	/**
	 * Re-adding an existing id replaces its map entries and texture, but still advances layerCount
	 * and appends a second list entry.
	 */
	@NotNull public AtlasStitcher addLayer(@NotNull String id, @NotNull String filePostfix, int defaultColor){
		layerPostfixMap.put(id, filePostfix);
		layerTextureMap.put(id, new Texture());
		layerDefaultColorMap.put(id, defaultColor);
		int intId = layerCount++;
		layerToIdMap.put(id, intId);
		idToLayerMap.add(id);
		return this;
	}

	@NotNull protected IconCoordinate getTexture(@NotNull NamespaceID id){
		IconCoordinate cached = iconMap.get(id);
		if (cached != null){
			return cached;
		}
		IconCoordinate iconCoordinate = new IconCoordinate(this, id);
		iconMap.put(id, iconCoordinate);
		return iconCoordinate;
	}

	/**
	 * Example: namespace "minecraft", value "block/stone" and "block" mapped to "blocks" give
	 * "/assets/minecraft/blocks/stone". An id without a slash throws IllegalArgumentException.
	 */
	@NotNull public String getSourceImageId(@NotNull NamespaceID id){
		String value = id.value();
		int slashIndex = value.indexOf("/");
		if (slashIndex != -1){
			String dir = idDirMap.get(value.substring(0, slashIndex));
			return String.format("%s/%s/%s/%s", rootAssetPath, id.namespace(), dir, value.substring(slashIndex + 1));
		}
		throw new IllegalArgumentException("Id " + id + " does not specify an id!");
	}
	
	public void initializeAll(@NotNull String namespace, boolean searchSubDirectories) throws IOException, URISyntaxException {

		for (Map.Entry<String, String> e : idDirMap.entrySet()) {
			String folder = String.format("%s/%s/%s/", rootAssetPath, namespace, e.getValue());
			
			String[] paths = TextureRegistry.getFilesAndSubFiles(folder, searchSubDirectories);

			for (String p : paths) {
				// Only files with exactly one extension are registered
				if (p.contains(".") && p.lastIndexOf(".") == p.indexOf(".")) {
					getTexture(new NamespaceID(namespace, e.getKey() + "/" + p.replace(".png", "")));
				}
			}
		}
	}

	private final List<Box> boxes = new ObjectArrayList<>();

	/**
	 * Boxes are rebuilt from every registered icon, and each icon's size is set from the image
	 * that loaded.
	 */
	public void preinit(){
		boxes.clear();
		for (IconCoordinate coordinate : iconMap.values()){
			Box box = new Box(Minecraft.getMinecraft(), this, coordinate, null);
			boxes.add(box);

			coordinate.setDimension(box.image.getWidth(), box.image.getHeight());
			coordinate.setImageDimensions(box.image.getWidth(), box.image.getHeight());
		}
	}
	
	public void init(){
		int maxWidth = 0;
		int maxHeight = 0;
		for (Box box : boxes) {
			// Padding is twice the border on each axis; boxes built in preinit keep a border of 0.
			maxWidth = org.joml.Math.max(maxWidth, box.coord.width + (box.border * 2));
			maxHeight = org.joml.Math.max(maxHeight, box.coord.height + (box.border * 2));
		}
		// Placing tall boxes first keeps the strips split off beside them from being wasted.
		boxes.sort((o1, o2) -> {
			//heighest first
			int diff = o2.coord.height - o1.coord.height;
			//Ties are broken by id so the layout is reproducible:
			if(diff != 0){
				return diff;
			}else{
				return o1.coord.namespaceId.compareTo(o2.coord.namespaceId);
			}
		});
		
		//Atlas dimensions are kept at powers of two.
		
		int atlasWidth = org.joml.Math.max(Integer.highestOneBit(maxWidth) << 1, 256);
		int atlasHeight = org.joml.Math.max(Integer.highestOneBit(maxHeight) << 1, 256);

		ObjectArrayList<Space> spaces = new ObjectArrayList<>();
		// The free-space list starts as the whole atlas and only ever holds disjoint rectangles.
		spaces.add(new Space(0, 0, atlasWidth, atlasHeight));
		
		List<Box> packed = new ObjectArrayList<>();
		
		nextBox:
		for (Box box : boxes){
			while (true) {
				// Searched from the end, so the newest, smallest splits are tried before the grown
				// regions inserted at index 0.
				for (int i = spaces.size() - 1; i >= 0; i--) {
					Space space = spaces.get(i);
					// tries to fit the box into a provided space:
					if (box.coord.width + (box.border * 2) <= space.w && box.coord.height + (box.border * 2) <= space.h) {
						packed.add(box);
						box.x = space.x;
						box.y = space.y;
						//Fits perfectly into slot. Remove the space entirely.
						if (box.coord.width + (box.border * 2) == space.w && box.coord.height + (box.border * 2) == space.h) {
							// Swap-remove: the last space moves into slot i, so removal is O(1)
							// and order does not matter.
							Space last = spaces.remove(spaces.size() - 1);
							if (i < spaces.size()) {
								spaces.set(i, last);
							}
							//Continue to next box:
							continue nextBox;
						}
						
						//Box fills the full height: shrink the space to the right.
						if (box.coord.height == space.h) {
							space.x += box.coord.width + (box.border * 2);
							space.w -= box.coord.width + (box.border * 2);
							continue nextBox;
						}
						
						//Box fills the full width: shrink the space downwards.
						if (box.coord.width + (box.border * 2) == space.w) {
							space.y += box.coord.height + (box.border * 2);
							space.h -= box.coord.height + (box.border * 2);
							continue nextBox;
						}
						
						//Place in upper left corner, splitting off the space to the right and shrinking the rest downwards.
						spaces.add(new Space(space.x + box.coord.width + (box.border * 2), space.y, space.w - (box.coord.width + (box.border * 2)), box.coord.height + (box.border * 2)));
						space.y += box.coord.height + (box.border * 2);
						space.h -= box.coord.height + (box.border * 2);
						continue nextBox;
					}
				}

				//No space fits: grow the atlas along its shorter side.
				if (atlasWidth <= atlasHeight){
					spaces.add(0, new Space(atlasWidth, 0, atlasWidth, atlasHeight));
					atlasWidth *= 2;
				}else{
					spaces.add(0, new Space(0, atlasHeight, atlasWidth, atlasHeight));
					atlasHeight *= 2;
				}
			}
		}

		// Positions are published only after every box has been placed.
		for (Box box : packed){
			box.coord.setPosition(box.x, box.y);
		}

		// Each layer gets its own atlas image, using the same box positions.
		for (Map.Entry<String, String> e : layerPostfixMap.entrySet()) {
			BufferedImage atlas = new BufferedImage(atlasWidth, atlasHeight, BufferedImage.TYPE_INT_ARGB);

			Graphics2D g = atlas.createGraphics();
			layerImageMap.put(e.getKey(), atlas);

			for(Box box : packed){
				BufferedImage image = getImage(e.getKey(), box.coord);

				BufferedImage subImage = new BufferedImage(box.coord.width, box.coord.height, BufferedImage.TYPE_INT_ARGB);
				// Only the coord-sized region at the top-left of the source image is copied into
				// the atlas.
				subImage.setRGB(0, 0, subImage.getWidth(), subImage.getHeight(), image.getRGB(0, 0, subImage.getWidth(), subImage.getHeight(), new int[subImage.getWidth() * subImage.getHeight()], 0, subImage.getWidth()), 0, subImage.getWidth());
				g.drawImage(subImage, box.x, box.y, null);
			}

			g.dispose();
			Texture t = layerTextureMap.get(e.getKey());
			// The GL texture is created once and reused by later init calls.
			if (!t.isGenerated()) t.generate();
			t.setupTexture(atlas, false, false, this.mipmap);
		}
		
		this.colorImage = layerImageMap.get("color");
		
		this.atlasWidth = atlasWidth;
		this.atlasHeight = atlasHeight;
		// Example: a 512-wide atlas gives 1/512 = 0.001953125. These must be stored before
		// cacheUVs runs below.
		this.invWidth = 1.0 / this.atlasWidth;
		this.invHeight = 1.0 / this.atlasHeight;
		
		for (Box box : packed){
			box.coord.cacheUVs();
		}
	}

	/**
	 * For the "color" layer the path is source + ".png"; a layer with postfix "n" uses source +
	 * ".n.png".
	 */
	public BufferedImage getImage(@NotNull String layer, @NotNull IconCoordinate coordinate){
		String source = getSourceImageId(coordinate.namespaceId);
		String postfix = layerPostfixMap.getOrDefault(layer, "");
		String path;
		if (postfix.isEmpty()){
			path = source + ".png";
		}else{
			path = source + "." + postfix + ".png";
		}

		// Both the override and the pack are looked up by the base ".png" path, so an override
		// image serves every layer, and the pack must contain the base image.
		BufferedImage image = CustomAtlasHandler.getTextureOverride(Minecraft.getMinecraft().texturePackList, source + ".png");

		if (image == null) {
			TexturePack pack = Minecraft.getMinecraft().texturePackList.getHighestPriorityTexturePackWithFile(source + ".png");
			if (pack != null) {
				// Up to three reads are tried; each exception is logged and the next attempt
				// follows.
				for (int attempt = 0; attempt < 3; attempt++) {
					try {
						image = Textures.readImageUnhandled(pack.getResourceAsStream(path));
						if (image != null) {
							break;
						}
					} catch (Exception e) {
						LOGGER.error("", e);
					}
				}
			}
		}

		if (image == null || image == Textures.missingTexture){
			// The fill uses the icon's recorded source size; an unknown layer gets the same
			// default color as the color layer.
			image = new BufferedImage(coordinate.sourceImageWidth, coordinate.sourceImageHeight, BufferedImage.TYPE_INT_ARGB);
			int defaultColor = layerDefaultColorMap.getOrDefault(layer, -65281);
			for(int x = 0; x < image.getWidth(); x++){
				for(int y = 0; y < image.getHeight(); y++){
					image.setRGB(x, y, defaultColor);
				}
			}
		}

		return image;
	}

	public void bind(){
		this.colorTexture.bind();
	}

	/**
	 * An unknown layer name unbinds the 2D texture instead of failing.
	 */
	public void bind(@NotNull String layer){
		Texture t = layerTextureMap.get(layer);
		if (t != null){
			t.bind();
		}else{
			GL41.glBindTexture(GL41.GL_TEXTURE_2D, 0);
		}
	}

	public int getAtlasWidth(){
		return this.atlasWidth;
	}

	public int getAtlasHeight(){
		return this.atlasHeight;
	}
	public double getInverseWidth(){
		return this.invWidth;
	}

	public double getInverseHeight(){
		return this.invHeight;
	}

	public boolean tickWhenPaused(){
		return this.tickPaused;
	}
	
	public boolean hasMipmaps(){
		return this.mipmap;
	}

	/**
	 * Free rectangle in atlas pixels.
	 */
	private static class Space{
		private int x, y, w, h;
		public Space(int x, int y, int w, int h) {
			this.x = x;
			this.y = y;
			this.w = w;
			this.h = h;
		}
	}

	/**
	 * One icon during packing: its loaded image and the corner where it is placed.
	 */
	private static class Box{
		private int x, y;
		private int border;
		@NotNull private final IconCoordinate coord;
		@NotNull private final BufferedImage image;
		@Nullable private TexturePack pack;

		public Box(@NotNull Minecraft mc, @NotNull AtlasStitcher atlasStitcher, @NotNull IconCoordinate coordinate, @Nullable BufferedImage defaultTexture) {
			// Metadata is cleared before loading, so stale values from an earlier pass never carry
			// over.
			coordinate.resetMetadata();
			String source = atlasStitcher.getSourceImageId(coordinate.namespaceId);
			String path = source + ".png";
			BufferedImage image = CustomAtlasHandler.getTextureOverride(mc.texturePackList, path);

			if (image == null) {
				TexturePack pack = mc.texturePackList.getHighestPriorityTexturePackWithFile(path);
				if (pack != null) {
					// The pack is recorded only for pack-loaded images; an override image keeps it
					// null and skips the .mcmeta read.
					this.pack = pack;
					for (int attempt = 0; attempt < 3; attempt++) {
						try {
							image = Textures.readImageUnhandled(pack.getResourceAsStream(path));
							if (image != null) {
								break;
							}
						} catch (Exception e) {
							LOGGER.error("", e);
						}
					}
					// Metadata is read from the same pack that supplied the image; a read failure
					// is logged and loading continues.
					String metaPath = path + ".mcmeta";
					if (pack.hasFile(metaPath)){
						try(InputStream stream = pack.getResourceAsStream(metaPath)){
							coordinate.initMetadata(stream);
						} catch (Exception e) {
							LOGGER.error("Failed to initiate metadata for '{}'!", coordinate.namespaceId, e);
						}
					}
				}
			}

			// When nothing loads, the given default is used, or else the shared missing texture;
			// preinit passes null, so it gets the missing texture.
			if (image == null || image == Textures.missingTexture){
				LOGGER.warn("{} could not be found!", path);
				if (defaultTexture != null){
					image = defaultTexture;
				}

				if (image == null){
					image = Textures.missingTexture;
				}
			}
			this.image = image;
			this.coord = coordinate;
		}

		/**
		 * Sets every field directly without loading any image or metadata.
		 */
		public Box(int x, int y, int border, @NotNull IconCoordinate coord, @NotNull BufferedImage image, @NotNull TexturePack pack) {
			this.x = x;
			this.y = y;
			this.border = border;
			this.coord = coord;
			this.image = image;
			this.pack = pack;
		}
	}
}
