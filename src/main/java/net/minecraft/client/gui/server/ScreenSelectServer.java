/*
 * A server browser screen with four pages (favorites, history, LAN and direct connect) and a
 * right-hand panel that shows details of the selected entry. The constructor gets the
 * ServerManager, starts a ServerListenerThread bound to this screen and fills the pages.
 * refreshPages rebuilds the page components from the manager's lists whenever entries change. The
 * manager's entry map is read and written under idToEntryLock, and tick turns any queued icon data
 * into textures. Cancel and join both call freeResources, which stops the listener thread, and
 * removed saves the manager.
 */
package net.minecraft.client.gui.server;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ButtonElement;
import net.minecraft.client.gui.Screen;
import net.minecraft.client.gui.ScreenConnecting;
import net.minecraft.client.gui.paged.Page;
import net.minecraft.client.gui.paged.PageRegistry;
import net.minecraft.client.gui.paged.ScreenPaged;
import net.minecraft.client.gui.popup.PopupBuilder;
import net.minecraft.client.gui.popup.PopupScreen;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.Scissor;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.renderer.Shaders;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.render.texture.Texture;
import net.minecraft.client.render.texture.TextureBuffered;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.ServerAddress;
import net.minecraft.core.net.command.TextFormatting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class ScreenSelectServer extends ScreenPaged {
    /**
     * Loaded during class initialization, so Minecraft.getMinecraft() must already return a live
     * instance with a texture manager before this class is first used.
     */
    public static final Texture defaultIcon = Minecraft.getMinecraft().textureManager.loadTexture("/assets/minecraft/textures/gui/unknown_server.png");

    @NotNull
    public static final PageRegistry SELECT_SERVER_PAGES = new PageRegistry();

    private static final ItemStack MAP = Items.MAP.getDefaultStack();
    @NotNull
    public static final DateFormat timeFormatter;
    @NotNull
    public static final Page PAGE_FAVORITES;
    @NotNull
    public static final Page PAGE_HISTORY;
    @NotNull
    public static final Page PAGE_LAN;
    @NotNull
    public static final Page PAGE_DIRECT_CONNECT;

    @NotNull
    private static final StringBuilder stringBuilder;

    @NotNull
    public final ServerManager serverManager;

    /**
     * Null means nothing is selected; render hides and disables the join, edit and delete buttons
     * in that case.
     */
    @Nullable
    public ServerEntry selectedEntry = null;
    /**
     * Stamped with the current time on every setSelectedEntry call.
     */
    public long selectedClicked = 0;

    public ButtonElement buttonJoin;
    public ButtonElement buttonAddServer;
    public ButtonElement buttonEdit;
    public ButtonElement buttonDelete;
    public ButtonElement buttonRefresh;
    public ButtonElement buttonCancel;

    /**
     * When non-null, the next render call joins this address and draws nothing for that frame.
     */
    @Nullable
    public ServerAddress addressToJoin = null;

    /**
     * Started in the constructor and signalled to stop through its keepAlive flag in
     * freeResources.
     */
    public ServerListenerThread listenerThread;

    /**
     * Set by joinEntry and consumed at the start of render, which clears it and rebuilds the pages
     * so they reflect whatever onJoined changed.
     */
    public boolean needToRefreshPages = false;

    /**
     * The manager is assigned before refreshPages runs, because refreshPages reads the favorites,
     * LAN and history lists from it.
     */
    public ScreenSelectServer(@Nullable Screen parent) {
        super(parent, SELECT_SERVER_PAGES, PAGE_FAVORITES, "gui.select_server.label.title");
        serverManager = ServerManager.getServerManager(this);

        listenerThread = new ServerListenerThread(this);
        listenerThread.start();

        refreshPages();
    }

    @Override
    public void init() {
        super.init();

        // setupButtons reads width, height and bottom, so it runs after super.init has laid out
        // the screen.
        setupButtons();
    }

    /**
     * All four pages are cleared first, so repeated calls never duplicate components. The direct
     * connect page always gets one component, and the other pages get one component per entry, in
     * the manager's list order.
     */
    public void refreshPages() {
        PAGE_FAVORITES.clearComponents();
        PAGE_HISTORY.clearComponents();
        PAGE_LAN.clearComponents();
        PAGE_DIRECT_CONNECT.clearComponents();

        PAGE_DIRECT_CONNECT.withComponent(new ServerDirectConnectComponent(this));
        serverManager.getFavorites().forEach(e -> PAGE_FAVORITES.withComponent(new ServerEntryComponent(this, e)));
        serverManager.getLan().forEach(e -> PAGE_LAN.withComponent(new ServerEntryComponent(this, e)));
        serverManager.getHistory().forEach(e -> PAGE_HISTORY.withComponent(new ServerEntryComponent(this, e)));
    }

    public void setupButtons() {
        // The side panel takes a quarter of the width except on the direct connect page. For
        // example, a width of 400 gives rightOffset 100, so the side buttons start at x 310 and
        // are 88 wide.
        if (selectedPage != PAGE_DIRECT_CONNECT) {
            rightOffset = (int) (width * 0.25f);
        } else {
            rightOffset = 0;
        }

        // Cleared because setupButtons runs again on every page change and would otherwise stack
        // duplicate buttons.
        buttons.clear();

        I18n trans = I18n.getInstance();

        // Three 100-wide buttons with 4 px gaps span 308 px, so subtracting 154 centres the row.
        // With width 400, x1 is 46 and the row ends at 354, leaving 46 px on each side.
        int x1 = (width / 2) - 154;
        int y2 = height - 24;

        // Join, edit and delete are stacked 22 px apart upward from bottom inside the side panel,
        // with ids 0, 3 and 4.
        buttonJoin = add(new ButtonElement(0, width - rightOffset + 10, bottom - 66, rightOffset - 12, 20, trans.translateKey("gui.select_server.button.join_server")));
        buttonEdit = add(new ButtonElement(3, width - rightOffset + 10, bottom - 44, rightOffset - 12, 20, trans.translateKey("gui.select_server.button.edit")));
        buttonDelete = add(new ButtonElement(4, width - rightOffset + 10, bottom - 22, rightOffset - 12, 20, trans.translateKey("gui.select_server.button.delete")));

        buttonAddServer = add(new ButtonElement(2, x1 + 208, y2, 100, 20, trans.translateKey("gui.select_server.button.add_server")));
        buttonRefresh = add(new ButtonElement(5, x1 + 104, y2, 100, 20, trans.translateKey("gui.select_server.button.refresh")));
        buttonCancel = add(new ButtonElement(6, x1, y2, 100, 20, trans.translateKey("gui.select_server.button.cancel")));

        // Direct connect has no list to add to or refresh, so those buttons are hidden and cancel
        // is moved to the centre on its own.
        if (selectedPage == PAGE_DIRECT_CONNECT) {
            buttonAddServer.visible = buttonAddServer.enabled = false;
            buttonRefresh.visible = buttonRefresh.enabled = false;
            buttonCancel.xPosition = (width - 100) / 2;
        }

        // The panel's visible height runs from top down to the join button; scrolling, the
        // scrollbar and the scissor box all use it.
        panelScrollRegionHeight = buttonJoin.yPosition - top;
    }

    @Override
    protected void buttonClicked(@NotNull ButtonElement clickedButton) {

        // The parent is shown before freeResources stops the listener thread.
        if (clickedButton == buttonCancel) {
            mc.displayScreen(getParentScreen());
            freeResources();
        }

        else if (clickedButton == buttonAddServer) {
            // The button group returns status 0 for cancel and 1 for save. Esc and clicking
            // outside close with 0, Enter closes with 1, and only status 1 creates an entry.
            PopupScreen add = new PopupBuilder(this, 160)
                    .withLabel("gui.select_server.popup.add.prompt.name")
                    .withTextField("name", "")
                    .withLabel("gui.select_server.popup.add.prompt.ip")
                    .withTextField("ip", "")
                    .withButtonGroup("1", new String[] {"gui.select_server.popup.add.button.cancel", "gui.select_server.popup.add.button.save"}, new int[] {0, 1})
                    .withSwitch("showIp", true, "gui.select_server.popup.add.showip.on", "gui.select_server.popup.add.showip.off")
                    .closeOnEsc(0)
                    .closeOnEnter(1)
                    .closeOnClickOut(0)
                    .withOnCloseListener((statusCode, results) -> {
                        if (statusCode == 1) {
                            String name = results.get("name");
                            // An empty name field is stored as null, meaning the entry has no
                            // override name.
                            if (name.isEmpty()) {
                                name = null;
                            }

                            // A fresh random UUID identifies the entry. It is flagged dirty and
                            // requestIcon, registered with the manager, added to favorites, and
                            // then the pages are rebuilt so it appears.
                            ServerEntry entry = new ServerEntry(UUID.randomUUID(), results.get("ip"));
                            entry.overrideName = name;
                            entry.showIp = results.get("showIp");
                            entry.dirty = true;
                            entry.requestIcon = true;
                            serverManager.addEntry(entry);
                            serverManager.addFavorite(entry);

                            refreshPages();
                        }
                    })
                    .build();
            mc.displayScreen(add);
        }

        else if (clickedButton == buttonEdit && selectedEntry != null) {
            // Captured in a local so the listener edits the entry that was selected when the popup
            // opened, even if selectedEntry changes before it closes.
            ServerEntry editedEntry = selectedEntry;

            PopupScreen edit = new PopupBuilder(this, 160)
                    .withLabel("gui.select_server.popup.edit.prompt.name")
                    .withTextField("name", editedEntry.overrideName == null ? "" : editedEntry.overrideName)
                    .withLabel("gui.select_server.popup.edit.prompt.ip")
                    .withTextField("ip", editedEntry.address)
                    .withButtonGroup("1", new String[] {"gui.select_server.popup.edit.button.cancel", "gui.select_server.popup.edit.button.save"}, new int[] {0, 1})
                    .withSwitch("showIp", editedEntry.showIp, "gui.select_server.popup.edit.showip.on", "gui.select_server.popup.edit.showip.off")
                    .closeOnEsc(0)
                    .closeOnEnter(1)
                    .closeOnClickOut(0)
                    .withOnCloseListener((statusCode, results) -> {
                        if (statusCode == 1) {
                            String name = results.get("name");
                            if (name.isEmpty()) {
                                name = null;
                            }
                            editedEntry.overrideName = name;
                            editedEntry.address = results.get("ip");
                            // Cleared because the address may have changed, so the stale resolved
                            // value is dropped.
                            editedEntry.addressResolved = null;
                            editedEntry.showIp = results.get("showIp");
                            editedEntry.dirty = true;
                            editedEntry.requestIcon = true;
                            refreshPages();
                        }
                    })
                    .build();
            mc.displayScreen(edit);
        }

        else if (clickedButton == buttonJoin) {
            // Join with no selection does nothing. Edit and delete check the selection in their
            // branch conditions, so with no selection a click on them matches no branch.
            if (selectedEntry != null) {
                joinEntry(selectedEntry);
            }
        }

        else if (clickedButton == buttonRefresh) {
            refresh();
        }

        else if (clickedButton == buttonDelete && selectedEntry != null) {
            deleteEntry(selectedEntry);
        }
    }

    /**
     * The refresh flag is set first so the next render rebuilds the pages after onJoined has
     * updated the manager.
     */
    public void joinEntry(@NotNull ServerEntry entry) {
        needToRefreshPages = true;
        serverManager.onJoined(entry);
        joinServer(entry.getServerAddress());
    }

    /**
     * A zero delta returns early; any other delta is added and then clamped by onScrollPanel.
     */
    private void scrollPanel(float amount) {
        if (amount == 0) {
            return;
        }

        panelScrollAmount += amount;
        onScrollPanel();
    }

    /**
     * Clamps panelScrollAmount to the range 0 to total minus visible height. With a visible height
     * of 200 and a total of 500, 350 becomes 300. If the content is shorter than the visible
     * region, the amount is forced to 0.
     */
    private void onScrollPanel() {
        int totalPanelHeight = getTotalPanelHeight();

        if (panelScrollAmount < 0 || panelScrollRegionHeight > totalPanelHeight) {
            panelScrollAmount = 0;
        } else if (panelScrollAmount > totalPanelHeight - panelScrollRegionHeight) {
            panelScrollAmount = totalPanelHeight - panelScrollRegionHeight;
        }
    }

    private int getTotalPanelHeight() {
        return (int) panelHeight;
    }

    public void joinServer(@NotNull ServerAddress address) {
        // Colons are replaced with underscores before storing, so "host:25565" is saved as
        // "host_25565". The options are written to disk before the connection screen opens.
        GameSettings.LAST_SERVER.value = address.toString().replaceAll(":", "_");
        GameSettings.saveOptions();

        mc.displayScreen(new ScreenConnecting(mc, address.getIP(), address.getPort()));
        freeResources();
    }

    /**
     * Only clears keepAlive; the listener thread is expected to observe the flag on its own.
     */
    public void freeResources() {
        serverManager.freeResources();
        listenerThread.keepAlive = false;
    }

    /**
     * Marks every known entry dirty while holding the lock, because the map is shared with other
     * holders of idToEntryLock.
     */
    public void refresh() {
        serverManager.idToEntryLock.lock();
        try {
            serverManager.idToEntryMap.forEach((uuid, entry) -> {
                entry.dirty = true;
            });
        } finally {
            serverManager.idToEntryLock.unlock();
        }
    }

    @Override
    public void tick() {
        // Under the lock, each entry with queued icon data gets a TextureBuffered built from it,
        // and the queue slot is then nulled, so each queued icon is converted once.
        serverManager.idToEntryLock.lock();
        try {
            serverManager.idToEntryMap
                    .values()
                    .stream()
                    .filter(entry -> entry.queuedIcon != null)
                    .forEach(entry -> {
                        entry.icon = new TextureBuffered(entry.queuedIcon, false, false, false);
                        entry.queuedIcon = null;
                    });
        } finally {
            serverManager.idToEntryLock.unlock();
        }
    }

    /**
     * Only the favorites and history pages remove anything. On the LAN page nothing is removed,
     * although the pages are still rebuilt.
     */
    public void deleteEntry(@NotNull ServerEntry entry) {
        if (selectedPage == PAGE_FAVORITES) {
            serverManager.removeFavorite(entry);
        } else if (selectedPage == PAGE_HISTORY) {
            serverManager.removeHistory(entry);
        }
        refreshPages();
    }

    @Override
    public void handleScroll(int mx, int my, float partialTick) {
        // Inside the side panel the wheel scrolls the panel instead of the page. Dividing by -0.05
        // multiplies the LWJGL wheel delta by -20 (Ctrl: -100), so a delta of 120 scrolls up 2400
        // or 12000 px before clamping. The early return keeps the page list from scrolling as
        // well.
        if (mx > width - rightOffset && mx < width) {
            if (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL)) {
                scrollPanel(Mouse.getDWheel() / -0.01f);
            } else {
                scrollPanel(Mouse.getDWheel() / -0.05f);
            }
            onScrollPanel();
            return;
        }
        super.handleScroll(mx, my, partialTick);
    }

    @Override
    public void render(int mx, int my, float renderPartialTicks) {
        // A pending join replaces the whole frame; joinServer switches screens and frees
        // resources.
        if (addressToJoin != null) {
            joinServer(addressToJoin);
            return;
        }

        if (needToRefreshPages) {
            needToRefreshPages = false;
            refreshPages();
        }

        // Recomputed every frame so the side buttons follow the selection without extra
        // bookkeeping.
        buttonJoin.visible = buttonJoin.enabled = selectedEntry != null;
        buttonEdit.visible = buttonEdit.enabled = selectedEntry != null;
        buttonDelete.visible = buttonDelete.enabled = selectedEntry != null;

        super.render(mx, my, renderPartialTicks);

        // Draws an 8 px divider strip at the panel's left edge. The scissor box then keeps the
        // entry details from drawing over the join, edit and delete buttons.
        overlayBackground(width - rightOffset, width - rightOffset + 8, top, bottom);

        Scissor.enable(width - rightOffset, top, rightOffset, buttonJoin.yPosition - top);
        renderSelectedEntry(mx, my, renderPartialTicks);
        Scissor.disable();
    }

    /**
     * Pixels the side panel is scrolled down; 0 is the top.
     */
    protected float panelScrollAmount = 0.0f;
    protected int panelScrollRegionHeight;

    /**
     * Scroll amount captured when a scrollbar drag starts; null while no drag is in progress.
     */
    @Nullable
    protected Float oldPanelScrollAmount = null;

    protected void drawPanelScrollBar(int mouseX, int mouseY) {
        int totalPanelHeight = getTotalPanelHeight();
        // The fraction of the content that is visible. Above 1, everything fits and no bar is
        // drawn. Example: region 200 and total 500 give 0.4, so the thumb is 80 px; at scroll 150,
        // scrollPercent is 0.5 and the thumb sits at top + 60.
        float scrollBarHeightPercent = (float) panelScrollRegionHeight / totalPanelHeight;
        if (scrollBarHeightPercent > 1) {
            return;
        }

        int scrollBarX = width - 6;

        // The thumb never drops below 32 px, so it stays grabbable for long content.
        int scrollBarHeightPx = (int) (scrollBarHeightPercent * panelScrollRegionHeight);
        if (scrollBarHeightPx < 32) {
            scrollBarHeightPx = 32;
        }

        float scrollPercent = panelScrollAmount / (totalPanelHeight - panelScrollRegionHeight);

        int scrollBarY = (int) (top + ((panelScrollRegionHeight - scrollBarHeightPx) * scrollPercent));

        GLRenderer.pushFrame();
        GLRenderer.setShader(Shaders.COLOR);

        @NotNull TessellatorGeneral t = GLRenderer.getTessellator();

        t.startDrawingQuads();
        t.setColorOpaque3i(0, 0, 0);
        // A black track, a gray thumb, then a lighter face 1 px narrower and shorter that leaves a
        // gray edge on the left and bottom.
        t.drawRectangle(scrollBarX, top, 6, panelScrollRegionHeight);

        t.setColor2i(0x808080, 255);
        t.drawRectangle(scrollBarX, scrollBarY, 6, scrollBarHeightPx);

        t.setColor2i(0xC0C0C0, 255);
        t.drawRectangle(scrollBarX + 1, scrollBarY, 5, scrollBarHeightPx - 1);

        t.draw();

        GLRenderer.popFrame();

        // The drag uses the press position, so pressing anywhere on the track drags. The scroll
        // becomes the start amount plus (mouseY - clickY) / fraction; with fraction 0.4, dragging
        // down 20 px scrolls 50 px. Releasing clears the start value.
        if (clickX != null && clickY != null) {
            if (clickX >= scrollBarX && clickY >= top && clickX <= scrollBarX + 6 && clickY < top + panelScrollRegionHeight) {
                if (oldPanelScrollAmount == null) {
                    oldPanelScrollAmount = panelScrollAmount;
                }

                panelScrollAmount = oldPanelScrollAmount + ((clickY - mouseY) * (1f / scrollBarHeightPercent) * -1f);
                onScrollPanel();
            }
        } else {
            oldPanelScrollAmount = null;
        }
    }

    /**
     * The measured content height of the side panel, rewritten by each renderSelectedEntry. It
     * starts large and is set to 0 on every selection change until the next measurement.
     */
    protected float panelHeight = 100000.0f;

    public void renderSelectedEntry(int mx, int my, float partialTick) {
        if (selectedEntry != null) {
            int totalPanelHeight = getTotalPanelHeight();
            float scrollBarHeightPercent = (float) panelScrollRegionHeight / totalPanelHeight;
            TessellatorGeneral t = GLRenderer.getTessellator();
            int minX = width - rightOffset + 8;
            int maxX = width;
            // Content starts 4 px below top and moves up by the scroll amount.
            int y = (int) (top + 4 - panelScrollAmount);

            int startY = y;

            if (selectedEntry.icon != null) {
                selectedEntry.icon.bind();
                t.startDrawingQuads();
                // The 64 px icon is centred horizontally in the panel, and the text begins 66 px
                // below it.
                t.drawRectangleWithUV(minX + ((maxX - minX - 64) / 2), y, 64, 64, 0, 0, 1, 1);
                y += 66;
                t.draw();
            }

            stringBuilder.setLength(0);

            // The text is built as address in gray, then name, version, MOTD, players and last
            // played, with blank lines between the blocks.
            if (selectedEntry.showIp) {
                stringBuilder.append(TextFormatting.GRAY).append(selectedEntry.getServerAddress().getIP()).append(":").append(selectedEntry.getServerAddress().getPort()).append(TextFormatting.RESET).append("\n");
            }
            stringBuilder.append(selectedEntry.getName("Unknown"));
            if (selectedEntry.version != null) {
                stringBuilder.append(TextFormatting.RESET).append("\n\n");
                // The version is yellow only when protocolVersion equals 65312 exactly, and red
                // otherwise.
                stringBuilder.append((selectedEntry.protocolVersion == 65312 ? TextFormatting.YELLOW : TextFormatting.RED)).append(selectedEntry.version);
            }
            stringBuilder.append(TextFormatting.RESET).append("\n\n");
            if (selectedEntry.motd != null) {
                stringBuilder.append(selectedEntry.motd);
            }
            if (!selectedEntry.players.isEmpty()) {
                stringBuilder.append(TextFormatting.RESET).append("\n\n");
                stringBuilder.append("Players:\n");
                for (int i = 0; i < selectedEntry.players.size(); i++) {
                    stringBuilder.append(" - ").append(TextFormatting.GRAY).append(selectedEntry.players.get(i)).append(TextFormatting.RESET).append("\n");
                }
            }

            // A negative lastPlayedTime skips this block; otherwise it is read as epoch
            // milliseconds.
            if (selectedEntry.lastPlayedTime >= 0) {
                stringBuilder.append(TextFormatting.RESET).append("\n\n");
                stringBuilder.append("Last Played: ").append(timeFormatter.format(Date.from(Instant.ofEpochMilli(selectedEntry.lastPlayedTime))));
            }

            // The wrap width keeps 6 px free for the scrollbar unless the content fits. The
            // fraction uses the previous frame's panelHeight, since the new one is only known
            // after drawing.
            mc.font.renderWidthConstrained(stringBuilder, minX + 2, y, maxX - minX - 4 - (scrollBarHeightPercent > 1 ? 0 : 6)).setShadow().call();

            // The height is the text's end minus the start plus 8 px padding. The scrollbar drawn
            // next and later clamping use this value.
            panelHeight = mc.font.getLastEndingY() - startY + 8.0f;

            drawPanelScrollBar(mx, my);
        }
    }

    @Override
    public void onPageChanged(@NotNull Page lastPage, @NotNull Page newPage) {
        // Changing pages drops the selection and rebuilds the buttons, because rightOffset and
        // button visibility depend on the page.
        setSelectedEntry(null);
        setupButtons();
    }

    public void setSelectedEntry(@Nullable ServerEntry entry) {
        selectedEntry = entry;
        selectedClicked = System.currentTimeMillis();

        panelScrollAmount = 0.0f;
        oldPanelScrollAmount = null;

        // A height of 0 makes the visible fraction infinite, so the scrollbar is hidden and
        // clamping forces the scroll to 0 until the next render measures the content.
        panelHeight = 0.0f;
    }

    @Override
    public void renderBackground() {
        // Without a world, the background texture is tiled at 1/32 scale and darkened. Each of the
        // three quads (main area, side panel, left column) offsets its V coordinate by its own
        // scroll amount, so the pattern moves with that region's content. With a world loaded, a
        // translucent fill in the configured colour is used instead, with darker bands above top,
        // below bottom and along the leftWidth divider.
        if (mc.currentWorld == null) {
            renderTexturedBackground();

            @NotNull TessellatorGeneral tessellator = GLRenderer.getTessellator();
            mc.textureManager.loadTexture("/assets/minecraft/textures/gui/background.png").bind();
            GLRenderer.setColor4f(1.0F, 1.0F, 1.0F, 1.0F);

            float scale = 32.0F;

            tessellator.startDrawingQuads();
            tessellator.setColorOpaque1i(0x202020);

            tessellator.addVertexWithUV(0.0D, bottom, 0.0D, 0.0D, (bottom + rightScrollAmount) / scale);
            tessellator.addVertexWithUV(width - rightOffset, bottom, 0.0D, (width - rightOffset) / scale, (bottom + rightScrollAmount) / scale);
            tessellator.addVertexWithUV(width - rightOffset, top, 0.0D, (width - rightOffset) / scale, (top + rightScrollAmount) / scale);
            tessellator.addVertexWithUV(0.0D, top, 0.0D, 0.0D, (top + rightScrollAmount) / scale);

            tessellator.addVertexWithUV(width - rightOffset, bottom, 0.0D, (width - rightOffset) / scale, (bottom + panelScrollAmount) / scale);
            tessellator.addVertexWithUV(width, bottom, 0.0D, width / scale, (bottom + panelScrollAmount) / scale);
            tessellator.addVertexWithUV(width, top, 0.0D, width / scale, (top + panelScrollAmount) / scale);
            tessellator.addVertexWithUV(width - rightOffset, top, 0.0D, (width - rightOffset) / scale, (top + panelScrollAmount) / scale);

            tessellator.addVertexWithUV(0.0D, bottom, 0.0D, 0.0D, (bottom + leftScrollAmount) / scale);
            tessellator.addVertexWithUV(leftWidth, bottom, 0.0D, leftWidth / scale, (bottom + leftScrollAmount) / scale);
            tessellator.addVertexWithUV(leftWidth, top, 0.0D, leftWidth / scale, (top + leftScrollAmount) / scale);
            tessellator.addVertexWithUV(0.0D, top, 0.0D, 0.0D, (top + leftScrollAmount) / scale);
            tessellator.draw();
        } else {
            int color = GameSettings.GUI_BACKGROUND_COLOR.value.getARGB();
            drawGradientRect(0, 0, width, height, color, color);
            drawRect(0, 0, width, top, 0x5F000000);
            drawRect(0, bottom, width, height, 0x5F000000);
            drawRect(leftWidth, top, leftWidth + 8, bottom, 0x5F000000);
        }
    }

    @Override
    public void removed() {
        super.removed();
        // The manager, including any added, edited or deleted entries, is written out when the
        // screen is removed.
        ServerManager.saveServerManager(serverManager);
    }

    static {
        MAP.getData().putBoolean("initialized", true);

        timeFormatter = new SimpleDateFormat();

        // All four pages are built once per class load, each with a title key and an item stack as
        // its icon.
        PAGE_FAVORITES = SELECT_SERVER_PAGES.register(new Page("gui.select_server.page.favorites.title", Items.FLAG.getDefaultStack()));
        PAGE_HISTORY = SELECT_SERVER_PAGES.register(new Page("gui.select_server.page.history.title", Items.BOOK.getDefaultStack()));
        PAGE_LAN = SELECT_SERVER_PAGES.register(new Page("gui.select_server.page.lan.title", Items.DOOR_OAK.getDefaultStack()));
        PAGE_DIRECT_CONNECT = SELECT_SERVER_PAGES.register(new Page("gui.select_server.page.direct_connect.title", Items.AMMO_ARROW_GOLD.getDefaultStack()));

        stringBuilder = new StringBuilder(512);
    }
}
