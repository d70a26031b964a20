/*
 * Reads a shader from the classpath by joining a folder prefix and a file name, and returns its
 * text decoded as UTF-8, or null when the resource is absent or cannot be read.
 */
package net.minecraft.client.render.shader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The shaders that ship with the game, in a classpath folder.
 */
public class ShaderProviderInternal implements ShaderProvider {
	@NotNull
	private final String folder;

	public ShaderProviderInternal(@NotNull String folder) {
		this.folder = folder;
	}

	@Override
	@Nullable
	public String getSource(@NotNull String file) {
		// The folder is joined to the file name as is, so it needs its trailing slash, as in
		// "/shaders/" + "post/post.fsh".
		try (InputStream stream = ShaderProviderInternal.class.getResourceAsStream(folder + file)) {
			return stream == null ? null : new String(stream.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return null;
		}
	}
}
