// Stand-in for the engine's model viewer.
package net.minecraft.client.gui.modelviewer;

import net.minecraft.client.gui.Screen;

public class ScreenModelViewer extends Screen {
}
