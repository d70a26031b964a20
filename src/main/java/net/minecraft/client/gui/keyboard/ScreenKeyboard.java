/*
 * An on-screen keyboard screen that collects text through a TextFieldEditor and draws itself over
 * an optional parent screen. If no editor is passed, one is built around this screen, so the text
 * lives in this screen's own getText/setText. The keys come from the default layout. Mouse clicks,
 * releases, controller input and rendering are passed to every key along with the layout origin,
 * which each method works out the same way: centred horizontally, with its bottom edge
 * HORIZONTAL_BUFFER pixels above the screen bottom. Closing calls removed(), which hands the final
 * text to the enter callback and restores key-repeat, then makes the parent the current screen.
 */
package net.minecraft.client.gui.keyboard;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.ControllerGlyphElement;
import net.minecraft.client.gui.Screen;
import net.minecraft.client.gui.keyboard.keys.Key;
import net.minecraft.client.gui.text.ITextField;
import net.minecraft.client.gui.text.TextFieldEditor;
import net.minecraft.client.input.controller.ControllerInput;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.core.sound.SoundCategory;
import net.minecraft.core.util.helper.MathHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.lwjgl.input.Keyboard;

public class ScreenKeyboard extends Screen implements ITextField {
    /**
     * Used as the side margin and also as the gap between the layout and the bottom of the screen.
     */
    private static final int HORIZONTAL_BUFFER = 5;

    @Nullable
    public final Screen parent;
    @Nullable
    public final StringConsumer resultStringAction;
    @Nullable
    public final StringConsumer backspaceAction;
    @Nullable
    public final KeyAction keyAction;
    private final KeyboardLayout keyboardLayout;

    /**
     * Backs the ITextField methods, so it holds the text only when the editor was built around
     * this screen.
     */
    @NotNull
    private String workingString = "";
    @NotNull
    public final TextFieldEditor editor;
    /**
     * Counts ticks, and render uses it to blink the cursor.
     */
    private int cursorCounter = 0;

    /**
     * The key-repeat setting from before this screen existed. removed() puts it back, because
     * opened() turns repeats on.
     */
    private final boolean wasRepeating;

    /**
     * Pressed state per modifier id. The setters make sure that any id present in one map also has
     * an entry in the other.
     */
    public final Map<String, Boolean> activeModifiers = new HashMap<>();
    public final Map<String, Boolean> activeLocks = new HashMap<>();

    public ControllerGlyphElement glyphRenderer;

    /**
     * Index of the current key group, kept between 0 and the layout's highest group.
     */
    private int group = 0;

    public ScreenKeyboard(@Nullable Screen parent,
                          @Nullable TextFieldEditor editor,
                          @Nullable StringConsumer enterAction,
                          @Nullable KeyAction keyAction,
                          @Nullable StringConsumer backspaceAction) {
        this.parent = parent;
        this.resultStringAction = enterAction;
        this.backspaceAction = backspaceAction;
        this.keyAction = keyAction;
        this.editor = editor == null ? new TextFieldEditor(this) : editor;
        // Read in the constructor, before opened() changes the setting.
        this.wasRepeating = Keyboard.areRepeatEventsEnabled();

        keyboardLayout = KeyboardLayout.defaultLayout;

        // Every key gets onOpen once, when the screen is built.
        Arrays.stream(keyboardLayout.getKeys()).forEach(key -> key.onOpen(this.mc, this));
    }

    /**
     * Gives the parent this screen's font and size, so that render can draw it correctly behind
     * the keyboard.
     */
    public void opened(int width, int height) {
        Keyboard.enableRepeatEvents(true);
        if (this.parent != null) {
            this.parent.fontRenderer = this.mc.font;
            this.parent.width = width;
            this.parent.height = height;
        }
        this.glyphRenderer = new ControllerGlyphElement(this.mc);
        super.opened(width, height);
    }

    @Override
    public boolean isPauseScreen() {
        // Pauses the game exactly when the parent would, so opening the keyboard does not change
        // pause behaviour.
        if (parent != null) return parent.isPauseScreen();

        return super.isPauseScreen();
    }

    public void tick() {
        cursorCounter++;

        // Ticks the parent as well, so it keeps updating while it shows underneath.
        if (parent != null) parent.tick();
    }

    public void keyPressed(char eventCharacter, int eventKey, int mx, int my) {
        // Escape and Enter both close the screen, so either one passes the current text to the
        // enter callback through removed().
        if (eventKey == Keyboard.KEY_ESCAPE || eventKey == Keyboard.KEY_RETURN) {
            close();
        } else {
            typeChar(eventKey, eventCharacter);
        }
    }

    public void typeChar(int key, char chr) {
        // handleInput returns true only when it accepted the input. Only then does the key
        // callback run and one-shot modifiers reset. For example, a shift set with
        // setModifierState but not locked is cleared after one accepted character.
        if (editor.handleInput(key, chr)) {
            if (keyAction != null) {
                keyAction.apply(chr, key, editor.getText());
            }

            for (String id : activeModifiers.keySet()) {
                if (!isModifierLocked(id)) setModifierState(id, false);
            }
        }
    }

    public void backspace() {
        // The backspace callback runs after the delete, whether or not a character was actually
        // removed.
        editor.deleteCharsBeforeCursor(1);

        if (backspaceAction != null) {
            backspaceAction.apply(editor.getText());
        }
    }

    public void setModifierState(String id, boolean flag) {
        activeModifiers.put(id, flag);
        // putIfAbsent keeps any lock already set, so pressing a modifier never unlocks it.
        activeLocks.putIfAbsent(id, false);
    }

    public void setModifierLock(String id, boolean flag) {
        activeModifiers.putIfAbsent(id, false);
        activeLocks.put(id, flag);
    }

    public boolean isModifierActive(String id) {
        // A modifier counts as active when it is pressed or locked.
        return activeModifiers.getOrDefault(id, false) || isModifierLocked(id);
    }

    public boolean isModifierLocked(String id) {
        return activeLocks.getOrDefault(id, false);
    }

    /**
     * Frees the controller cursor again, then delivers the final editor text.
     */
    public void removed() {
        if (mc.controllerInput != null) {
            mc.controllerInput.lockCursor = false;
            mc.controllerInput.hideCursor = false;
        }
        if (resultStringAction != null) {
            resultStringAction.apply(editor.getText());
        }

        Keyboard.enableRepeatEvents(wasRepeating);
    }

    public void close() {
        removed();

        // The parent becomes the current screen directly, and it can be null.
        mc.currentScreen = parent;
    }

    public void setGroup(int group) {
        // Out-of-range values are clamped, not wrapped. With a highest group of 2, setGroup(5)
        // gives 2 and setGroup(-1) gives 0.
        group = MathHelper.clamp(group, 0, keyboardLayout.getHighestGroup());

        this.group = group;
    }

    public void shiftGroup(int amount) {
        setGroup(getShiftedGroup(amount));
    }

    public int getShiftedGroup(int amount) {
        int group = this.group + amount;

        // Wraps the group around. With a highest group of 2 the modulus is 3: group 0 shifted by
        // -1 gives (-1+3)%3 = 2, and group 2 shifted by +1 gives 6%3 = 0. The result stays
        // non-negative for any amount down to -(highest+1).
        return (group + keyboardLayout.getHighestGroup() + 1) % (keyboardLayout.getHighestGroup() + 1);
    }

    public int getGroup() {
        return group;
    }


    @Override
    public void mouseClicked(int mx, int my, int buttonNum) {
        // A click outside the keyboard area closes the screen, and the keys never see it.
        if (!mouseOnKeyboard(mx, my)) {
            close();
            return;
        }

        final int width = keyboardLayout.getWidth();
        final int height = keyboardLayout.getHeight();
        // Layout origin: centred horizontally, bottom edge HORIZONTAL_BUFFER above the screen
        // bottom. mouseReleased, render, getHoveredKey and the controller code use the same
        // formula.
        final int _x = (this.width - width) / 2;
        final int _y = this.height - height - HORIZONTAL_BUFFER;

        Arrays.stream(keyboardLayout.getKeys()).forEach(key -> key.onClick(this.mc, this, _x, _y, mx, my, buttonNum));
    }

    @Override
    public void mouseReleased(int mx, int my, int buttonNum) {
        final int width = keyboardLayout.getWidth();
        final int height = keyboardLayout.getHeight();
        final int _x = (this.width - width) / 2;
        final int _y = this.height - height - HORIZONTAL_BUFFER;

        Arrays.stream(keyboardLayout.getKeys()).forEach(key -> key.onRelease(this.mc, this, _x, _y, mx, my, buttonNum));
    }

    public boolean mouseOnKeyboard(int mx, int my) {
        final int width = keyboardLayout.getWidth();
        final int height = keyboardLayout.getHeight();
        // The hit area is HORIZONTAL_BUFFER wider on each side and reaches 34 pixels higher, to
        // take in the text strip. On a 320x240 screen with a 200x80 layout, x runs from 55 to 264
        // and y from 121 up to the bottom edge at 240.
        final int _x = (this.width - width) / 2 - HORIZONTAL_BUFFER;
        final int _y = this.height - height - HORIZONTAL_BUFFER - 34;

        return _x <= mx && mx < _x + (width + HORIZONTAL_BUFFER * 2) && _y <= my && my < _y + (height + 34 + HORIZONTAL_BUFFER);
    }

    public void render(int mx, int my, float partialTick) {
        if (this.parent != null) {
            // The parent is drawn in its own frame, pushed 100 units back in z, so the overlay and
            // keys draw in front of it.
            GLRenderer.pushFrame();
            GLRenderer.modelM4f().translate(0, 0, -100);
            parent.render(mx, my, partialTick);
            GLRenderer.popFrame();
        }

        // Semi-transparent dark overlay across the whole screen.
        drawRect(0, 0, this.width, this.height, 0x90000000);
        GLRenderer.setColor4f(1, 1, 1, 1);

        final int width = keyboardLayout.getWidth();
        final int height = keyboardLayout.getHeight();
        final int _x = (this.width - width) / 2;
        final int _y = this.height - height - HORIZONTAL_BUFFER;

        // A 36-pixel strip for the typed text, starting 34 pixels above the layout, then the main
        // background with 4 pixels of padding above and below the keys.
        drawGuiIcon(_x - HORIZONTAL_BUFFER - 5, _y - 4 - 30, width + HORIZONTAL_BUFFER * 2 + 10, 36, TextureRegistry.getTexture("minecraft:gui/screen/keyboard/keyboard_background_embedded"));
        drawGuiIcon(_x - HORIZONTAL_BUFFER - 5, _y - 4, width + HORIZONTAL_BUFFER * 2 + 10, height + 8, TextureRegistry.getTexture("minecraft:gui/screen/keyboard/keyboard_background"));

        Arrays.stream(keyboardLayout.getKeys()).forEach(key -> key.render(this.mc, this, _x, _y, mx, my));

        // The text is centred 20 pixels above the layout.
        drawStringCenteredShadow(this.mc.font, editor.getText(), _x + width / 2, _y - 20, 0xffffff);

        // The cursor shows for six ticks and hides for six: counter values 0 to 5 show it, 6 to 11
        // hide it.
        boolean drawCursor = cursorCounter / 6 % 2 == 0;
        if (drawCursor) {
            // width2 is the pixel width of the text before the cursor. When the cursor is at the
            // end, that is the full text width.
            int width2 = MathHelper.ceil(fontRenderer.stringWidthDouble(editor.getText()));

            if (editor.getCursor() < editor.getText().length()) {
                width2 = MathHelper.ceil(fontRenderer.stringWidthDouble(editor.getText().substring(0, editor.getCursor())));
            }

            // The cursor x is the text's left edge (centre minus half the full width) plus width2.
            // With centre 160, a text width of 40 and 12 pixels before the cursor, it lands at
            // 152.
            drawStringShadow(fontRenderer, "_", _x + width / 2 - MathHelper.ceil(fontRenderer.stringWidthDouble(editor.getText()) / 2.0) + width2, _y - 20 + 1, 0xe0e0e0);
        }
    }

    /**
     * Button A press and release act as a left click and release at the controller cursor. When
     * the cursor is not locked, the d-pad jumps the cursor from key to key.
     */
    public void guiSpecificControllerInput(@NotNull ControllerInput controller) {
        final int width = keyboardLayout.getWidth();
        final int height = keyboardLayout.getHeight();
        final int _x = (this.width - width) / 2;
        final int _y = this.height - height - HORIZONTAL_BUFFER;

        //Buttons
        if (controller.buttonA.pressedThisFrame()) {
            mouseClicked((int) controller.cursorX, (int) controller.cursorY, 0);
        }
        if (controller.buttonA.releasedThisFrame()) {
            mouseReleased((int) controller.cursorX, (int) controller.cursorY, 0);
        }

        if (!controller.lockCursor) {
            if (controller.digitalPad.up.pressedThisFrame()) {
                Key hovered = getHoveredKey((int) controller.cursorX, (int) controller.cursorY);
                // Candidate positions are checked every 9 pixels.
                int stepSize = 9;

                // The search starts from the centre of the hovered key. If no key is hovered, it
                // starts from the cursor clamped to the layout's key bounds.
                int x = hovered != null ? _x + hovered.getX() + hovered.getWidth() / 2 : MathHelper.clamp((int) controller.cursorX, keyboardLayout.getMinX() + _x, keyboardLayout.getMaxX() + _x);
                int y = hovered != null ? _y + hovered.getY() + hovered.getHeight() / 2 : MathHelper.clamp((int) controller.cursorY, keyboardLayout.getMinY() + _y, keyboardLayout.getMaxY() + _y);

                // The number of probes covers up to one layout height. With a height of 80 that is
                // 8 probes, reaching 63 pixels. Probe 0 is the starting point itself.
                for (int i = 0; i < height / stepSize; i++) {
                    int newY = y - stepSize * i;

                    // Wraps the probe within the layout's vertical span, so moving up past the top
                    // comes back in from the bottom. The bound this.height - HORIZONTAL_BUFFER is
                    // the layout's bottom edge.
                    while (newY < _y) {
                        newY += height;
                    }

                    while (newY > this.height - HORIZONTAL_BUFFER) {
                        newY -= height;
                    }

                    Key newHover = getHoveredKey(x, newY);

                    // The first key found that differs from the starting key receives the cursor,
                    // snapped to its centre. If none is found, the cursor stays where it is.
                    if (newHover != null && newHover != hovered) {
                        controller.cursorX = _x + newHover.getX() + newHover.getWidth() / 2.f;
                        controller.cursorY = _y + newHover.getY() + newHover.getHeight() / 2.f;

                        break;
                    }
                }
            }
            if (controller.digitalPad.down.pressedThisFrame()) {
                Key hovered = getHoveredKey((int) controller.cursorX, (int) controller.cursorY);
                int stepSize = 9;

                int x = hovered != null ? _x + hovered.getX() + hovered.getWidth() / 2 : MathHelper.clamp((int) controller.cursorX, keyboardLayout.getMinX() + _x, keyboardLayout.getMaxX() + _x);
                int y = hovered != null ? _y + hovered.getY() + hovered.getHeight() / 2 : MathHelper.clamp((int) controller.cursorY, keyboardLayout.getMinY() + _y, keyboardLayout.getMaxY() + _y);

                // Same search as for up, stepping downward.
                for (int i = 0; i < height / stepSize; i++) {
                    int newY = y + stepSize * i;

                    while (newY < _y) {
                        newY += height;
                    }

                    while (newY > this.height - HORIZONTAL_BUFFER) {
                        newY -= height;
                    }

                    Key newHover = getHoveredKey(x, newY);

                    if (newHover != null && newHover != hovered) {
                        controller.cursorX = _x + newHover.getX() + newHover.getWidth() / 2.f;
                        controller.cursorY = _y + newHover.getY() + newHover.getHeight() / 2.f;

                        break;
                    }
                }
            }
            if (controller.digitalPad.left.pressedThisFrame()) {
                Key hovered = getHoveredKey((int) controller.cursorX, (int) controller.cursorY);
                int stepSize = 9;

                int x = hovered != null ? _x + hovered.getX() + hovered.getWidth() / 2 : MathHelper.clamp((int) controller.cursorX, keyboardLayout.getMinX() + _x, keyboardLayout.getMaxX() + _x);
                int y = hovered != null ? _y + hovered.getY() + hovered.getHeight() / 2 : MathHelper.clamp((int) controller.cursorY, keyboardLayout.getMinY() + _y, keyboardLayout.getMaxY() + _y);

                // Horizontal search: the probe count comes from the layout width, and wrapping
                // uses the layout's left and right edges.
                for (int i = 0; i < width / stepSize; i++) {
                    int newX = x - stepSize * i;

                    while (newX < _x) {
                        newX += width;
                    }

                    while (newX > _x + width) {
                        newX -= width;
                    }

                    Key newHover = getHoveredKey(newX, y);

                    if (newHover != null && newHover != hovered) {
                        controller.cursorX = _x + newHover.getX() + newHover.getWidth() / 2.f;
                        controller.cursorY = _y + newHover.getY() + newHover.getHeight() / 2.f;

                        break;
                    }
                }
            }
            if (controller.digitalPad.right.pressedThisFrame()) {
                Key hovered = getHoveredKey((int) controller.cursorX, (int) controller.cursorY);
                int stepSize = 9;

                int x = hovered != null ? _x + hovered.getX() + hovered.getWidth() / 2 : MathHelper.clamp((int) controller.cursorX, keyboardLayout.getMinX() + _x, keyboardLayout.getMaxX() + _x);
                int y = hovered != null ? _y + hovered.getY() + hovered.getHeight() / 2 : MathHelper.clamp((int) controller.cursorY, keyboardLayout.getMinY() + _y, keyboardLayout.getMaxY() + _y);

                // Same horizontal search, stepping right.
                for (int i = 0; i < width / stepSize; i++) {
                    int newX = x + stepSize * i;

                    while (newX < _x) {
                        newX += width;
                    }

                    while (newX > _x + width) {
                        newX -= width;
                    }

                    Key newHover = getHoveredKey(newX, y);

                    if (newHover != null && newHover != hovered) {
                        controller.cursorX = _x + newHover.getX() + newHover.getWidth() / 2.f;
                        controller.cursorY = _y + newHover.getY() + newHover.getHeight() / 2.f;

                        break;
                    }
                }
            }
        }

        //Keys
        Arrays.stream(keyboardLayout.getKeys()).forEach(key -> key.onButtonUse(this.mc, this, _x, _y));
    }

    @Override
    public void playControllerButtonSound(@NotNull ControllerInput controller) {
        // Start plays a click sound and B plays a back sound.
        if (controller.buttonStart.pressedThisFrame()) mc.sndManager.playSound("ui.ui_click", SoundCategory.GUI_SOUNDS, 1.f, 1.f);
        if (controller.buttonB.pressedThisFrame()) mc.sndManager.playSound("ui.ui_back", SoundCategory.GUI_SOUNDS, 1.f, 1.f);
    }

    @Nullable
    public Key getHoveredKey(int mx, int my) {
        final int width = keyboardLayout.getWidth();
        final int height = keyboardLayout.getHeight();
        final int _x = (this.width - width) / 2;
        final int _y = this.height - height - HORIZONTAL_BUFFER;

        for (Key key : keyboardLayout.getKeys()) {
            if (key.isHovered(_x, _y, mx, my)) return key;
        }

        return null;
    }

    @Override
    public void setText(String text) {
        workingString = text;
    }

    @Override
    public String getText() {
        return workingString;
    }

    @Override
    public int maxLength() {
        // No length limit is enforced on the text.
        return Integer.MAX_VALUE;
    }

    /**
     * Receives the current text. Used for the enter and backspace callbacks.
     */
    public interface StringConsumer {
        void apply(String text);
    }

    /**
     * Receives the typed character, its key code and the editor text after the edit.
     */
    public interface KeyAction {
        void apply(char character, int keyCode, String text);
    }
}
