// Stand-in for the engine's GL shader program: compiling asks the provider for the sources; a shader whose
// provider gave them counts as enabled. Nothing is sent to a GPU.
package net.minecraft.client.render.shader;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class Shader {
	@Nullable
	private String vertexSource, fragmentSource;
	public final Map<String, Integer> uniforms = new HashMap<>();

	public void compile(ShaderProvider provider, String name) {
		vertexSource = provider.getSource(name + ".vsh");
		fragmentSource = provider.getSource(name + ".fsh");
	}

	public boolean isEnabled() {
		return vertexSource != null && fragmentSource != null;
	}

	@Nullable
	public String getFragmentSource() {
		return fragmentSource;
	}

	public void delete() {
		vertexSource = fragmentSource = null;
	}

	public void bind() {
	}

	public void uniformInt(String name, int value) {
		uniforms.put(name, value);
	}

	public int getUniform(String name) {
		return name.hashCode();
	}
}
