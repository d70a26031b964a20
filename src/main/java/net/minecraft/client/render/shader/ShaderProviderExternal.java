package net.minecraft.client.render.shader;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shaders from the file system. A folder gives each shader file by its path inside it; a single file is taken as
 * the fragment shader, with the game's own vertex shader beside it.
 */
public class ShaderProviderExternal implements ShaderProvider {
	@NotNull
	private final File source;
	private final ShaderProvider internal = new ShaderProviderInternal("/shaders/");

	public ShaderProviderExternal(@NotNull File source) {
		this.source = source;
	}

	@Override
	@Nullable
	public String getSource(@NotNull String file) {
		File target = source.isDirectory() ? new File(source, file) : file.endsWith(".fsh") ? source : null;
		if (target == null) return internal.getSource(file);
		try {
			return target.isFile() ? Files.readString(target.toPath()) : null;
		} catch (IOException e) {
			return null;
		}
	}
}
