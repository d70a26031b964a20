/*
 * Lets the player rename an item stack. The label text lives in this screen's own field, which a
 * TextFieldEditor edits through the ITextField getter and setter, with a length limit of 16.
 * Rendering draws the text in the item's display color on a scroll backdrop, with a blinking
 * cursor. Enter, numpad enter, escape or the done button store the name on the stack and close the
 * screen; on a client-side world they also send a PacketSetItemName for the slot. When the
 * on-screen keyboard is forced or a controller is in use, init opens a ScreenKeyboard over this
 * screen.
 */
package net.minecraft.client.gui;

import net.minecraft.client.gui.keyboard.ScreenKeyboard;
import net.minecraft.client.gui.text.ITextField;
import net.minecraft.client.gui.text.TextFieldEditor;
import net.minecraft.client.input.InputType;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.command.TextFormatting;
import net.minecraft.core.net.packet.PacketSetItemName;
import net.minecraft.core.util.helper.MathHelper;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.input.Keyboard;

public class ScreenLabelEditor extends Screen implements ITextField {
    protected String screenTitle = I18n.getInstance().translateKey("gui.edit_label.label.title");
    protected ItemStack item;
    protected String text;
    protected TextFieldEditor editor;
    protected byte color;


    protected int xSize;
    protected int ySize;
    protected int slot;

    protected int cursorCounter;

    /**
     * Starts from the existing custom name, or from an empty string when there is none, and copies
     * the stack's display color for the preview.
     */
    public ScreenLabelEditor(ItemStack item, int slot) {
        this.item = item;
        if (item.hasCustomName()) {
            text = item.getCustomName();
        } else {
            text = "";
        }
        this.editor = new TextFieldEditor(this);
        color = item.getDisplayColor();
        xSize = 176;
        ySize = 166;
        this.slot = slot;
    }

    /**
     * Called every tick
     */
    @Override
    public void tick() {
        cursorCounter++;
        // In keyboard or controller mode, once the on-screen keyboard is no longer the current
        // screen, the label is committed right away. This relies on index 0 of buttons being the
        // done button added by init.
        if ((GameSettings.FORCE_ONSCREEN_KEYBOARD.value.booleanValue() || mc.inputType == InputType.CONTROLLER) && !(mc.currentScreen instanceof ScreenKeyboard)) {
            this.buttonClicked(buttons.get(0));
        }
    }

    @Override
    protected void buttonClicked(@NotNull ButtonElement button) {
        if (!button.enabled) {
            return;
        }
        if (button.id == 0) {
            // Color codes are stripped unless the game mode allows them, before the name is stored
            // and sent.
            if (!mc.thePlayer.gamemode.allowColorFormattingInDyeableText()) {
                text = TextFormatting.removeAllColorFormatting(text);
            }
            item.setCustomName(text);
            mc.displayScreen(null);
            // The name is always set on the local stack first; the packet goes out only when the
            // world is client side.
            if (mc.currentWorld.isClientSide) {
                mc.getSendQueue().addToSendQueue(new PacketSetItemName(slot, text));
            }
        }
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        renderBackground();
        GLRenderer.setColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        mc.textureManager.loadTexture("/assets/minecraft/textures/gui/scroll.png").bind();
        int widthBG = this.width / 2 - 56;
        int heightBG = 89;
        drawTexturedModalRect(widthBG, heightBG, 0, 0, 113, 34);

        drawStringCenteredShadow(fontRenderer, screenTitle, this.width / 2, 40, 0xFFFFFF);
        this.drawStringCenteredShadow(fontRenderer, TextFormatting.get(color) + "> " + text + " <", this.width / 2, 100, 16777215);

        // Blinks every 6 ticks: counter values 0–5 show the cursor and 6–11 hide it. No cursor is
        // drawn while the text is empty.
        boolean drawCursor = !text.isEmpty() && cursorCounter / 6 % 2 == 0;
        if (drawCursor) {
            int width = MathHelper.ceil(fontRenderer.stringWidthDouble(editor.getText()));
            // When the cursor is before the end, only the text before it is measured; for example,
            // cursor 2 in "abcd" measures "ab".
            if (editor.getCursor() < editor.getText().length()) {
                width = MathHelper.ceil(fontRenderer.stringWidthDouble(editor.getText().substring(0, editor.getCursor())));
            }
            // Cursor sits after the typed part, relative to the left edge of the centered text
            drawStringShadow(fontRenderer, "_", MathHelper.ceil(this.width / 2.0 - fontRenderer.stringWidthDouble(editor.getText()) / 2.0) + width, 101, 16777215);
        }

        super.render(mouseX, mouseY, partialTicks);
    }

    @Override
    public void init() {
        buttons.clear();
        // Turns on key repeat so a held key keeps editing; removed turns it back off.
        Keyboard.enableRepeatEvents(true);
        buttons.add(new ButtonElement(0, this.width / 2 - 100, this.height / 4 + 120, I18n.getInstance().translateKey("gui.edit_label.button.done")));
        if(GameSettings.FORCE_ONSCREEN_KEYBOARD.value || mc.inputType == InputType.CONTROLLER)
            mc.displayScreen(new ScreenKeyboard(this, editor, s -> {},(c,k,s) -> {}, s -> {
            }));
    }

    @Override
    public void keyPressed(char eventCharacter, int eventKey, int mouseX, int mouseY) {
        // Escape also confirms rather than cancels, so edits are kept.
        if(eventKey != Keyboard.KEY_RETURN && eventKey != Keyboard.KEY_NUMPADENTER && eventKey != Keyboard.KEY_ESCAPE)
            editor.handleInput(eventKey, eventCharacter);
        else
            this.buttonClicked(this.buttons.get(0));
    }

    @Override
    public void removed() {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int maxLength() {
        // Length limit reported to the editor through ITextField.
        return 16;
    }
}
