/*
 * Draws each frame through two offscreen framebuffers: a world buffer whose size follows the
 * render-scale setting, and a game buffer at full window size. Per frame, beginRenderGame sets up
 * the buffers, beginRenderWorld binds the world buffer at the scaled viewport, endRenderWorld
 * draws the world image into the game buffer or onto the screen, and endRenderGame puts the
 * finished frame on screen. The optional post shader runs on the world image only, while the final
 * shader runs on the whole frame, GUI included. setupFramebuffer rebuilds both buffers whenever
 * the window size or scale changes, and reload recompiles both shaders.
 */
package net.minecraft.client.render.shader;

import com.mojang.logging.LogUtils;

import java.io.File;
import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.option.enums.CloudQuality;
import net.minecraft.client.render.LightmapHelper;
import net.minecraft.client.render.OpenGLHelper;
import net.minecraft.client.render.Renderer;
import net.minecraft.client.render.camera.CameraUtil;
import net.minecraft.client.render.renderer.Shaders;
import net.minecraft.client.render.shader.framebuffer.FrameBuffer;
import net.minecraft.client.render.shader.framebuffer.FrameBufferSingleSample;
import net.minecraft.client.render.shader.framebuffer.FrameBufferTextureSingleSample;
import net.minecraft.client.render.shader.framebuffer.RenderBufferSingleSample;
import net.minecraft.core.block.material.Materials;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector2i;
import org.joml.Vector2ic;
import org.lwjgl.opengl.GL41;
import org.slf4j.Logger;

public class ShadersRenderer implements Renderer {
	private static final Logger LOGGER = LogUtils.getLogger();

	public Minecraft mc;

	//Framebuffers
	@Nullable protected FrameBuffer worldFrameBuffer = null; // Scaled/Pixelated
	/**
	 * Window-sized buffer that collects the composited world and the GUI, but only while the final
	 * shader is enabled.
	 */
	@Nullable protected FrameBuffer gameFrameBuffer = null;
	//Post Shaders
	protected final Shader postShader = new Shader();
	/**
	 * Applied to the whole frame in endRenderGame; it is always compiled from the internal
	 * provider.
	 */
	protected final Shader finalShader = new Shader();
	//Shader load location
	protected ShaderProvider internal = new ShaderProviderInternal("/shaders/");
	//Actual width/height
	public int fbWidth;
	public int fbHeight;
	//Modified width/height based on upscale/downscale options
	public int renderWidth;
	public int renderHeight;
	
	public ShadersRenderer(Minecraft minecraft){
		mc = minecraft;
	}

	@Override
	public void beginRenderGame(float partialTicks) {
		OpenGLHelper.checkError("pre begin render game");
		// Creates or resizes both buffers first, so the assertions below hold when assertions are
		// enabled.
		this.setupFramebuffer();

		assert this.worldFrameBuffer != null;
		assert this.gameFrameBuffer != null;

		//Bind the main framebuffer if the final shader is being used. Otherwise, unbind framebuffer.
		if (finalShader.isEnabled()) {
			this.gameFrameBuffer.bind();
		} else {
			this.gameFrameBuffer.unbind();
		}

		//Reset shader.
		GL41.glUseProgram(0);
		// Full window size; only the world pass uses the scaled size.
		GL41.glViewport(0, 0, fbWidth, fbHeight);
		OpenGLHelper.checkError("begin render game");
	}
	
	@Override
	public void endRenderGame(float partialTicks) {
		OpenGLHelper.checkError("pre end render game");
		assert this.gameFrameBuffer != null;
		// The buffer is blitted before its output buffer's color attachment is sampled.
		this.gameFrameBuffer.blit();
		FrameBuffer outputBuffer = gameFrameBuffer.getOutputBuffer();
		if (finalShader.isEnabled()) {
			//Final shader is being used. Draw the main Framebuffer textures.
			finalShader.bind();
			GL41.glActiveTexture(GL41.GL_TEXTURE0);
			// Throws NullPointerException if the output buffer has no color attachment.
			Objects.requireNonNull(outputBuffer.getAttachment(FrameBuffer.AttachmentType.COLOR)).bindForOutput();
			// Sampler 0 matches the GL_TEXTURE0 unit made active above.
			finalShader.uniformInt("colortex0", 0);

			ShaderHelper.setUniforms(mc, finalShader, partialTicks);
		} else {
			//Final shader isn't being used. Render the Main Framebuffer as usual.
			GL41.glUseProgram(0);
			Objects.requireNonNull(outputBuffer.getAttachment(FrameBuffer.AttachmentType.COLOR)).bindForOutput();
		}

		// The finished image goes to the screen, so the game buffer it is read from is unbound.
		this.gameFrameBuffer.unbind();
		GL41.glViewport(0, 0, fbWidth, fbHeight);
		// Draws the bound color texture across the window with whichever program is current: the
		// final shader, or program 0.
		ShaderHelper.drawFullscreenRect();
		GL41.glUseProgram(0);
		OpenGLHelper.checkError("end render game");
	}

	@Override
	public void beginRenderWorld(float partialTicks) {
		OpenGLHelper.checkError("pre begin render world");
		// Checked before setupFramebuffer runs, so with assertions on, an earlier call such as
		// beginRenderGame must already have created the buffer.
		assert this.worldFrameBuffer != null;
		this.setupFramebuffer();
		//Render everything in World Space
		this.worldFrameBuffer.bind();
		//World Framebuffers are always scaled. Gamescreen is not.
		GL41.glViewport(0, 0, renderWidth, renderHeight);
		//Reset shader.
		GL41.glUseProgram(0);
		OpenGLHelper.checkError("begin render world");
	}

	@Override
	public void endRenderWorld(float partialTicks) {
		OpenGLHelper.checkError("pre end render world");
		assert this.worldFrameBuffer != null;
		assert this.gameFrameBuffer != null;
		this.worldFrameBuffer.blit();
		FrameBuffer outputBuffer = worldFrameBuffer.getOutputBuffer();
		OpenGLHelper.checkError("end render world");

		if (postShader.isEnabled()) {
			//Post shader is being used. Draw the main Framebuffer textures.
			postShader.bind();

			GL41.glActiveTexture(GL41.GL_TEXTURE0);
			// Color goes on unit 0 and depth on unit 1; each uniform below names the unit its
			// texture is bound to.
			Objects.requireNonNull(outputBuffer.getAttachment(FrameBuffer.AttachmentType.COLOR)).bindForOutput();
			postShader.uniformInt("colortex0", 0);

			GL41.glActiveTexture(GL41.GL_TEXTURE1);
			Objects.requireNonNull(outputBuffer.getAttachment(FrameBuffer.AttachmentType.DEPTH)).bindForOutput();
			postShader.uniformInt("depthtex0", 1);

			// Unit 0 is made active again so later texture binds do not land on the depth unit.
			GL41.glActiveTexture(GL41.GL_TEXTURE0);

			// The flag is true only while the post shader's uniforms are filled, and is cleared
			// right after.
			mc.ppm.enabled = true;
			ShaderHelper.setUniforms(mc, postShader, partialTicks);
			mc.ppm.enabled = false;

		} else {
			//Post Shader isn't being used. Render the Main Framebuffer as usual.
			GL41.glUseProgram(0);
			Objects.requireNonNull(outputBuffer.getAttachment(FrameBuffer.AttachmentType.COLOR)).bindForOutput();
		}

		// Chooses where the composited world, and then the GUI drawn after it, ends up.
		if (finalShader.isEnabled()) {
			//Final shader is being used. Use a framebuffer for rendering GUI.
			this.gameFrameBuffer.bind();
		} else {
			//Final shader isn't being used. Render GUI directly.
			this.gameFrameBuffer.unbind();
		}

		// Resets the viewport from the scaled world size back to the window size before the
		// composite is drawn.
		GL41.glViewport(0, 0, fbWidth, fbHeight);
		ShaderHelper.drawFullscreenRect();
		LightmapHelper.instance.enableLightmapRendering();
		GL41.glUseProgram(0);
		OpenGLHelper.checkError("end render world");
	}

	@Override
	public void beginRenderClouds(float partialTicks) {
		// Cloud uniforms are set only with clouds on, fancy quality and the cloud shader enabled.
		if(GameSettings.CLOUDS.value && GameSettings.CLOUD_QUALITY.value == CloudQuality.FANCY && Shaders.CLOUDS.isEnabled()){
			OpenGLHelper.checkError("pre setup clouds");
			Shaders.CLOUDS.bind();
			// 0 means not in liquid, 1 water, 2 lava; lava is tested first, so it wins if both
			// checks would match.
			int isEyeInLiquid = 0;
			if(CameraUtil.isUnderLiquid(mc.activeCamera, mc.currentWorld, Materials.LAVA, partialTicks)){
				isEyeInLiquid = 2;
			}else if(CameraUtil.isUnderLiquid(mc.activeCamera, mc.currentWorld, Materials.WATER, partialTicks)){
				isEyeInLiquid = 1;
			}
			GL41.glUniform1i(Shaders.CLOUDS.getUniform("isEyeInLiquid"), isEyeInLiquid);
			// The uniform value stays stored in the program after it is unbound.
			GL41.glUseProgram(0);
			OpenGLHelper.checkError("setup clouds");
		}
	}

	@Override
	public void endRenderClouds(float partialTicks) {

	}

	@Override
	public void beginRenderParticles(float partialTick) {

	}

	@Override
	public void endRenderParticles(float partialTicks) {

	}

	/**
	 * Example: a 1920×1080 window at scale 0.5 gives a 960×540 world buffer; the int cast
	 * truncates, so 0.75 × 1001 gives 750. Both buffers are rebuilt if either is missing or if any
	 * of the four sizes differs from what is stored.
	 */
	public void setupFramebuffer(){
		double renderScale = GameSettings.RENDER_SCALE.value.scale;
		//Render size is based on the scale value. Actual size is screen size.
		int scaledWidth = (int) (renderScale * mc.gameWindow.getWidthPixels());
		int scaledHeight = (int) (renderScale * mc.gameWindow.getHeightPixels());
		//Framebuffer should be refreshed when the screensize/scaling changes.
		if (worldFrameBuffer == null || gameFrameBuffer == null ||
				fbWidth != mc.gameWindow.getWidthPixels() || fbHeight != mc.gameWindow.getHeightPixels() ||
				renderWidth != scaledWidth || renderHeight != scaledHeight
		) {
			fbWidth = mc.gameWindow.getWidthPixels();
			fbHeight = mc.gameWindow.getHeightPixels();
			renderWidth = scaledWidth;
			renderHeight = scaledHeight;

			boolean useLinear = GameSettings.RENDER_SCALE.value.useLinearFiltering;
			// One filter mode serves every texture, so it decides how the scaled world image looks
			// when stretched to the window.
			int filterMode = useLinear ? GL41.GL_LINEAR : GL41.GL_NEAREST;

			Vector2ic displaySize = new Vector2i(fbWidth, fbHeight);
			Vector2ic worldSize = new Vector2i(renderWidth, renderHeight);

			LOGGER.info("Display: {}, Render: {}", displaySize, worldSize);

			// Old GL objects are deleted before the new buffers replace the references.
			if (worldFrameBuffer != null) {
				worldFrameBuffer.delete();
			}

			if (gameFrameBuffer != null) {
				gameFrameBuffer.delete();
			}

			// Depth is a texture here, not a renderbuffer, so the post shader can sample it as
			// depthtex0.
			worldFrameBuffer = new FrameBufferSingleSample(
					new FrameBufferTextureSingleSample(GL41.GL_RGBA, GL41.GL_COLOR_ATTACHMENT0, worldSize, (parameters) -> {
						parameters.set(GL41.GL_TEXTURE_MIN_FILTER, filterMode);
						parameters.set(GL41.GL_TEXTURE_MAG_FILTER, filterMode);
						parameters.set(GL41.GL_TEXTURE_WRAP_S, GL41.GL_CLAMP_TO_EDGE);
						parameters.set(GL41.GL_TEXTURE_WRAP_T, GL41.GL_CLAMP_TO_EDGE);
					}),
					new FrameBufferTextureSingleSample(GL41.GL_DEPTH_COMPONENT, GL41.GL_DEPTH_ATTACHMENT, worldSize, (parameters) -> {
						parameters.set(GL41.GL_TEXTURE_MIN_FILTER, filterMode);
						parameters.set(GL41.GL_TEXTURE_MAG_FILTER, filterMode);
						parameters.set(GL41.GL_TEXTURE_WRAP_S, GL41.GL_CLAMP_TO_EDGE);
						parameters.set(GL41.GL_TEXTURE_WRAP_T, GL41.GL_CLAMP_TO_EDGE);
					})
			);

			// Depth and stencil use a renderbuffer because this buffer's depth is never sampled.
			gameFrameBuffer = new FrameBufferSingleSample(
					new FrameBufferTextureSingleSample(GL41.GL_RGBA, GL41.GL_COLOR_ATTACHMENT0, displaySize, (parameters) -> {
						parameters.set(GL41.GL_TEXTURE_MIN_FILTER, filterMode);
						parameters.set(GL41.GL_TEXTURE_MAG_FILTER, filterMode);
						parameters.set(GL41.GL_TEXTURE_WRAP_S, GL41.GL_CLAMP_TO_EDGE);
						parameters.set(GL41.GL_TEXTURE_WRAP_T, GL41.GL_CLAMP_TO_EDGE);
					}),
					new RenderBufferSingleSample(GL41.GL_DEPTH24_STENCIL8, GL41.GL_DEPTH_STENCIL_ATTACHMENT, displaySize)
			);
		}
	}
	
	@Override
	public void reload() {
		LOGGER.info("Reloading Shaders...");
		// Program and framebuffer bindings are cleared before the shaders they may refer to are
		// deleted.
		GL41.glUseProgram(0);
		GL41.glBindFramebuffer(GL41.GL_FRAMEBUFFER, 0);
		OpenGLHelper.checkError("pre shader reload");
		postShader.delete();
		finalShader.delete();
		ShaderProvider shaderProvider = this.getShader();
		// The final shader always comes from the internal shaders; only the post shader follows
		// the override setting.
		finalShader.compile(internal, "post/base");
		if (shaderProvider != null) {
			postShader.compile(shaderProvider, "post/post");
		}
		OpenGLHelper.checkError("shader reload");
	}
	
	/**
	 * Fields are nulled so the next setupFramebuffer call rebuilds both buffers.
	 */
	@Override
	public void delete() {
		if (gameFrameBuffer != null) {
			gameFrameBuffer.delete();
			gameFrameBuffer = null;
		}
		if (worldFrameBuffer != null) {
			worldFrameBuffer.delete();
			worldFrameBuffer = null;
		}
	}
	
	@Override
	public void create() {

	}
	
	/**
	 * A non-empty override setting is treated as a file path for an external provider; otherwise
	 * the internal "/shaders/" provider is returned.
	 */
	public ShaderProvider getShader() {
		String override = GameSettings.SHADER_OVERRIDE.value;
		if (!override.isEmpty()) {
			return new ShaderProviderExternal(new File(override));
		}
		
		return internal;
	}
	
	//Return the world framebuffer.
	@Nullable
	public FrameBuffer getWorldFrameBuffer() {
		return worldFrameBuffer;
	}

	@Nullable
	public FrameBuffer getGameFrameBuffer() {
		return gameFrameBuffer;
	}

	@Override
	public int getRenderWidth() {
		return renderWidth;
	}

	@Override
	public int getRenderHeight() {
		return renderHeight;
	}
}
