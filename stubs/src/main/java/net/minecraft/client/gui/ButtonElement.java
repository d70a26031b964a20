// Stand-in for the engine's button.
package net.minecraft.client.gui;

public class ButtonElement {
	public final int id;
	public int xPosition, yPosition, width, height;
	public String displayString;
	public boolean enabled = true;
	public boolean visible = true;

	public ButtonElement(int id, int x, int y, String text) {
		this(id, x, y, 200, 20, text);
	}

	public ButtonElement(int id, int x, int y, int width, int height, String text) {
		this.id = id;
		this.xPosition = x;
		this.yPosition = y;
		this.width = width;
		this.height = height;
		this.displayString = text;
	}

	/**
	 * The engine's button draws its face and text here; the stand-in draws nothing.
	 */
	public void render(int mouseX, int mouseY) {
	}

	public boolean isHovered(int mouseX, int mouseY) {
		return mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
	}
}
