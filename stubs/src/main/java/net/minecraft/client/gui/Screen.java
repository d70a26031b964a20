// Stand-in for the engine's screen base: size, font and buttons; a click on a visible, enabled button reaches
// buttonClicked. Drawing calls draw nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.input.controller.ControllerInput;
import net.minecraft.client.render.font.Font;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.client.render.window.CursorShape;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.input.Keyboard;

public class Screen {
	public Minecraft mc = Minecraft.getMinecraft();
	public Font fontRenderer;
	public int width, height;
	public final List<ButtonElement> buttons = new ArrayList<>();
	private CursorShape desiredCursor = CursorShape.ARROW;

	/**
	 * Called when the screen is shown or laid out again: takes the size and font, then builds itself.
	 */
	public void opened(int width, int height) {
		this.mc = Minecraft.getMinecraft();
		this.fontRenderer = mc.font;
		this.width = width;
		this.height = height;
		// Buttons are not cleared before init here, so a second call adds them again; the game's
		// screen empties its list first.
		init();
	}

	public void init() {
	}

	public void tick() {
	}

	public void removed() {
	}

	public boolean isPauseScreen() {
		return true;
	}

	public void render(int mouseX, int mouseY, float partialTick) {
	}

	public void renderBackground() {
	}

	public void renderTexturedBackground() {
	}

	public void keyPressed(char eventCharacter, int eventKey, int mouseX, int mouseY) {
		if (eventKey == Keyboard.KEY_ESCAPE) mc.displayScreen(null);
	}

	/**
	 * Any mouse button counts here and no click sound plays; the game acts only on the left
	 * button, with a sound.
	 */
	public void mouseClicked(int mouseX, int mouseY, int buttonNum) {
		for (ButtonElement button : new ArrayList<>(buttons)) {
			if (button.visible && button.enabled && button.isHovered(mouseX, mouseY)) {
				buttonClicked(button);
				return;
			}
		}
	}

	public void mouseReleased(int mouseX, int mouseY, int buttonNum) {
	}

	public void handleScroll(int mouseX, int mouseY, float partialTick) {
	}

	protected void buttonClicked(@NotNull ButtonElement button) {
	}

	@NotNull
	public <T extends ButtonElement> T add(@NotNull T button) {
		buttons.add(button);
		return button;
	}

	public void setDesiredCursor(@NotNull CursorShape cursor) {
		this.desiredCursor = cursor;
	}

	@NotNull
	public CursorShape getDesiredCursor() {
		return desiredCursor;
	}

	public void drawControllerCursor() {
	}

	public void guiSpecificControllerInput(@NotNull ControllerInput controller) {
	}

	public void playControllerButtonSound(@NotNull ControllerInput controller) {
	}

	public void drawRect(int minX, int minY, int maxX, int maxY, int argb) {
	}

	public void drawGradientRect(int minX, int minY, int maxX, int maxY, int topArgb, int bottomArgb) {
	}

	public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
	}

	public void drawGuiIcon(int x, int y, int width, int height, IconCoordinate icon) {
	}

	public void drawStringShadow(Font font, String text, int x, int y, int rgb) {
	}

	public void drawStringCenteredShadow(Font font, String text, int x, int y, int rgb) {
	}
}
