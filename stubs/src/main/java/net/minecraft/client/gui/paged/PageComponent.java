// Stand-in for the engine's paged-screen component: a row with a height that takes clicks and typed keys.
package net.minecraft.client.gui.paged;

public interface PageComponent {
	int getHeight();

	default void render(int x, int y, int width, int mouseX, int mouseY) {
	}

	void onClick(int relativeX, int relativeY, int buttonNum);

	default void keyTyped(char character, int key) {
	}
}
