package net.minecraft.client.gui.keyboard.keys;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.keyboard.ScreenKeyboard;

/**
 * A key of the on-screen keyboard, placed relative to the keyboard's corner. A key belongs to one group of keys
 * (letters, digits) or, with group -1, to all of them; only the keys of the shown group can be hit.
 */
public abstract class Key {
	protected final int x, y, width, height, group;

	protected Key(int x, int y, int width, int height, int group) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.group = group;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getGroup() {
		return group;
	}

	public boolean isVisible(ScreenKeyboard screen) {
		return group < 0 || group == screen.getGroup();
	}

	public boolean isHovered(int keyboardX, int keyboardY, int mouseX, int mouseY) {
		return mouseX >= keyboardX + x && mouseX < keyboardX + x + width && mouseY >= keyboardY + y && mouseY < keyboardY + y + height;
	}

	public void onOpen(Minecraft mc, ScreenKeyboard screen) {
	}

	public void onClick(Minecraft mc, ScreenKeyboard screen, int keyboardX, int keyboardY, int mouseX, int mouseY, int buttonNum) {
		if (buttonNum == 0 && isVisible(screen) && isHovered(keyboardX, keyboardY, mouseX, mouseY)) press(screen);
	}

	public void onRelease(Minecraft mc, ScreenKeyboard screen, int keyboardX, int keyboardY, int mouseX, int mouseY, int buttonNum) {
	}

	/**
	 * Reacts to the controller's own buttons, which work wherever the cursor is.
	 */
	public void onButtonUse(Minecraft mc, ScreenKeyboard screen, int keyboardX, int keyboardY) {
	}

	/**
	 * Draws the face, lighter under the mouse or the controller cursor, and the label of a key of the shown group.
	 */
	public void render(Minecraft mc, ScreenKeyboard screen, int keyboardX, int keyboardY, int mouseX, int mouseY) {
		if (!isVisible(screen)) return;
		boolean hovered = isHovered(keyboardX, keyboardY, mouseX, mouseY)
			|| mc.controllerInput != null && isHovered(keyboardX, keyboardY, (int) mc.controllerInput.cursorX, (int) mc.controllerInput.cursorY);
		int left = keyboardX + x, top = keyboardY + y;
		screen.drawRect(left, top, left + width, top + height, hovered ? 0xFFA0A0A0 : 0xFF505050);
		screen.drawStringCenteredShadow(mc.font, getLabel(screen), left + width / 2, top + (height - 8) / 2, hovered ? 0xFFFFA0 : 0xE0E0E0);
	}

	protected abstract String getLabel(ScreenKeyboard screen);

	protected abstract void press(ScreenKeyboard screen);
}
