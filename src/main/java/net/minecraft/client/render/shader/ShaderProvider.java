package net.minecraft.client.render.shader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Gives the source of a shader file, such as "post/post.fsh", or null when it has none.
 */
public interface ShaderProvider {
	@Nullable String getSource(@NotNull String file);
}
