/*
 * Opens ScreenSelectServer over a stub parent with no world loaded and the saved server file
 * deleted, so each test starts with empty lists. Each screen owns a listener thread that must be
 * stopped and joined before the next screen opens. Helpers click buttons and list entries and fill
 * the add or edit popup. The tests cover favourites kept after reopening, the ways a popup closes,
 * joining and history, direct connect, the info panel, refreshing against a local StatusServer
 * with a LAN announcement, and address parsing.
 */
package net.minecraft.client.gui.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.DatagramSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.TestGame;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ButtonElement;
import net.minecraft.client.gui.Screen;
import net.minecraft.client.gui.ScreenConnecting;
import net.minecraft.client.gui.paged.Page;
import net.minecraft.client.gui.paged.PageComponent;
import net.minecraft.client.gui.popup.PopupScreen;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.texture.TextureBuffered;
import net.minecraft.core.net.ServerAddress;
import net.minecraft.server.StatusServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

class ServerBrowserTest {
	private static int lanPort;
	private final Screen parent = new Screen();
	private Minecraft mc;
	private ScreenSelectServer screen;

	@BeforeAll
	static void pickLanPort() throws Exception {
		// Binding UDP port 0 picks a free port, and the socket is closed before the system
		// property points the LAN listener at it. This runs once, before any screen opens.
		try (DatagramSocket socket = new DatagramSocket(0)) {
			lanPort = socket.getLocalPort();
		}
		System.setProperty(ServerListenerThread.LAN_PORT_PROPERTY, String.valueOf(lanPort));
	}

	@BeforeEach
	void open() throws InterruptedException {
		mc = TestGame.mc();
		mc.changeWorld(null, "Title screen");
		new File(TestGame.gameDir, ServerManager.FILE_NAME).delete();
		screen = openScreen();
	}

	@AfterEach
	void close() throws InterruptedException {
		stop(screen);
		mc.displayScreen(null);
	}

	private static void stop(ScreenSelectServer screen) throws InterruptedException {
		screen.freeResources();
		// freeResources stops the listener, and the join (up to 5 s) keeps the old thread from
		// running on while the next screen listens.
		screen.listenerThread.join(5000);
	}

	private ScreenSelectServer openScreen() throws InterruptedException {
		if (screen != null) stop(screen);
		ScreenSelectServer opened = new ScreenSelectServer(parent);
		mc.displayScreen(opened);
		return opened;
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 100 times, 50 ms apart, about 5 s in all, then asserts so a timeout fails
		// the test.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}

	private void click(ButtonElement button) {
		screen.mouseClicked(button.xPosition + 1, button.yPosition + 1, 0);
	}

	private void clickEntry(Page page, ServerEntry entry) {
		for (PageComponent c : page.components) {
			if (c instanceof ServerEntryComponent e && e.entry == entry) {
				// leftWidth + 5 puts the click inside the list column, 5 pixels into the entry's
				// row.
				screen.mouseClicked(screen.leftWidth + 5, screen.getComponentY(c) + 5, 0);
				return;
			}
		}
		throw new AssertionError("not listed");
	}

	private static void type(Screen screen, String text) {
		for (char c : text.toCharArray()) screen.keyPressed(c, 0, 0, 0);
	}

	private PopupScreen popup() {
		return assertInstanceOf(PopupScreen.class, mc.currentScreen);
	}

	private void fillPopup(String name, String ip) {
		PopupScreen popup = popup();
		type(popup, name);
		// Typing first fills the name field; clicking the "ip" element moves typing to the address
		// field.
		popup.mouseClicked(popup.width / 2, popup.getElementY("ip") + 5, 0);
		type(popup, ip);
	}

	private ServerEntry add(String name, String ip) {
		click(screen.buttonAddServer);
		fillPopup(name, ip);
		popup().keyPressed('\r', Keyboard.KEY_RETURN, 0, 0);
		assertSame(screen, mc.currentScreen);
		// A new favourite is appended, so the last favourite is the one just added.
		return screen.serverManager.getFavorites().get(screen.serverManager.getFavorites().size() - 1);
	}

	@Test
	void addEditDeleteAndFindTheListAgainAfterARestart() throws InterruptedException {
		assertSame(ScreenSelectServer.PAGE_FAVORITES, screen.selectedPage);
		assertEquals(4, ScreenSelectServer.SELECT_SERVER_PAGES.pages.size());
		ServerEntry alpha = add("Alpha", "127.0.0.1:25570");
		ServerEntry unnamed = add("", "127.0.0.1");
		assertEquals("Alpha", alpha.getName("Unknown"));
		// An empty name falls back to the default passed to getName.
		assertEquals("Unknown", unnamed.getName("Unknown"));
		assertEquals(2, ScreenSelectServer.PAGE_FAVORITES.components.size());

		clickEntry(ScreenSelectServer.PAGE_FAVORITES, unnamed);
		assertSame(unnamed, screen.selectedEntry);
		// A render comes before edit or delete is clicked, as in each such step here.
		screen.render(0, 0, 0);
		ServerAddress resolved = unnamed.getServerAddress();
		click(screen.buttonEdit);
		PopupScreen edit = popup();
		type(edit, "Beta");
		edit.mouseClicked(edit.width / 2, edit.getElementY("ip") + 5, 0);
		type(edit, ":25571");
		edit.mouseClicked(edit.getLeft() + edit.boxWidth - 1, edit.getElementY("1") + 5, 0);
		assertEquals("Beta", unnamed.overrideName);
		assertEquals(25571, unnamed.getServerAddress().getPort());
		assertFalse(resolved == unnamed.getServerAddress());

		screen.setSelectedEntry(alpha);
		screen.render(0, 0, 0);
		click(screen.buttonDelete);
		assertEquals(List.of(unnamed), screen.serverManager.getFavorites());

		mc.displayScreen(null);
		// Reopening reads the list back from the saved file.
		screen = openScreen();
		assertEquals(1, screen.serverManager.getFavorites().size());
		ServerEntry reloaded = screen.serverManager.getFavorites().get(0);
		assertEquals("Beta", reloaded.overrideName);
		assertEquals("127.0.0.1:25571", reloaded.address);
	}

	@Test
	void popupClosesWithItsCodes() {
		// Escape, a click at (0,0) outside the popup and the left end of row "1" all close it
		// without adding an entry.
		for (int way = 0; way < 3; way++) {
			click(screen.buttonAddServer);
			fillPopup("Nope", "127.0.0.1");
			PopupScreen popup = popup();
			switch (way) {
				case 0 -> popup.keyPressed((char) 27, Keyboard.KEY_ESCAPE, 0, 0);
				case 1 -> popup.mouseClicked(0, 0, 0);
				default -> popup.mouseClicked(popup.getLeft() + 1, popup.getElementY("1") + 5, 0);
			}
			assertSame(screen, mc.currentScreen);
		}
		assertTrue(screen.serverManager.getFavorites().isEmpty());
		click(screen.buttonAddServer);
		fillPopup("Hidden", "10.0.0.1");
		PopupScreen popup = popup();
		// Clicking the showIp row turns that flag off for the saved entry.
		popup.mouseClicked(popup.width / 2, popup.getElementY("showIp") + 5, 0);
		popup.keyPressed('\r', Keyboard.KEY_RETURN, 0, 0);
		assertFalse(screen.serverManager.getFavorites().get(0).showIp);
	}

	@Test
	void joiningMovesTheEntryToTheTopOfTheHistoryAndConnects() throws Exception {
		ServerEntry first = add("First", "127.0.0.1:25580");
		ServerEntry second = add("Second", "127.0.0.1:25581");
		screen.joinEntry(first);
		screen = openScreen();
		// Clicking the second favourite twice joins it and opens ScreenConnecting. History then
		// lists it before the first entry with a play time set, the last server is saved to
		// options.txt, and the listener is told to stop.
		clickEntry(ScreenSelectServer.PAGE_FAVORITES, screen.serverManager.getFavorites().get(1));
		clickEntry(ScreenSelectServer.PAGE_FAVORITES, screen.serverManager.getFavorites().get(1));
		ScreenConnecting connecting = assertInstanceOf(ScreenConnecting.class, mc.currentScreen);
		assertEquals("127.0.0.1", connecting.host);
		assertEquals(25581, connecting.port);
		assertEquals(List.of("Second", "First"), screen.serverManager.getHistory().stream().map(e -> e.overrideName).toList());
		assertTrue(screen.serverManager.getHistory().get(0).lastPlayedTime > 0);
		assertEquals("127.0.0.1_25581", GameSettings.LAST_SERVER.value);
		assertTrue(Files.readAllLines(new File(TestGame.gameDir, "options.txt").toPath()).contains("lastServer:127.0.0.1_25581"));
		assertFalse(screen.listenerThread.keepAlive);

		screen = openScreen();
		screen.selectPage(ScreenSelectServer.PAGE_HISTORY);
		screen.setSelectedEntry(screen.serverManager.getHistory().get(0));
		screen.render(0, 0, 0);
		// Deleting from the history page removes only the history entry and keeps both favourites.
		click(screen.buttonDelete);
		assertEquals(1, screen.serverManager.getHistory().size());
		assertEquals(2, screen.serverManager.getFavorites().size());
		assertEquals(second.address, screen.serverManager.getFavorites().get(1).address);
	}

	@Test
	void directConnectJoinsOnTheNextFrameAndCancelReturns() throws InterruptedException {
		// Tab x = 5 and y = top + 3 * 20 + 5 hit the fourth tab, direct connect, where refresh is
		// hidden. Return keeps this screen open, and the connection screen only appears on the
		// next render.
		screen.mouseClicked(5, screen.top + 3 * 20 + 5, 0);
		assertSame(ScreenSelectServer.PAGE_DIRECT_CONNECT, screen.selectedPage);
		assertFalse(screen.buttonRefresh.visible);
		type(screen, "127.0.0.1:25599");
		screen.keyPressed('\r', Keyboard.KEY_RETURN, 0, 0);
		assertSame(screen, mc.currentScreen);
		screen.render(0, 0, 0);
		assertEquals(25599, ((ScreenConnecting) mc.currentScreen).port);

		screen = openScreen();
		screen.render(0, 0, 0);
		// Cancel returns to the parent screen.
		click(screen.buttonCancel);
		assertSame(parent, mc.currentScreen);
	}

	@Test
	void panelShowsTheEntryAndScrollsWithinItsBounds() {
		ServerEntry entry = add("Shown", "127.0.0.1:25590");
		entry.version = "1.0.0";
		entry.protocolVersion = 65312;
		entry.motd = "Hello";
		entry.players = List.of("Ann", "Bob");
		screen.setSelectedEntry(entry);
		screen.render(0, 0, 0);
		String panel = mc.font.lastText.toString();
		assertTrue(panel.startsWith("\u00a77127.0.0.1:25590"));
		assertTrue(panel.contains("Shown") && panel.contains("\u00a7e1.0.0") && panel.contains("Hello") && panel.contains("Bob"));
		entry.protocolVersion = 1;
		entry.showIp = false;
		screen.render(0, 0, 0);
		assertTrue(mc.font.lastText.toString().startsWith("Shown") && mc.font.lastText.toString().contains("\u00a7c1.0.0"));

		int panelX = screen.width - 5;
		// Scrolling is clamped between 0 and panelHeight - panelScrollRegionHeight, or 0 when the
		// panel fits.
		Mouse.addWheel(-10000);
		screen.handleScroll(panelX, 100, 0);
		assertEquals(Math.max(0, screen.panelHeight - screen.panelScrollRegionHeight), screen.panelScrollAmount);
		Mouse.addWheel(10000);
		screen.handleScroll(panelX, 100, 0);
		assertEquals(0, screen.panelScrollAmount);
	}

	@Test
	void refreshQueriesEachServerAndLanAnnouncementsAreListed() throws Exception {
		BufferedImage icon = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
		// Adding the entry queries the server on its own thread, so the test waits for the motd
		// and the queued icon. The next tick turns the queued icon into a TextureBuffered and
		// clears the queue.
		try (StatusServer server = new StatusServer(0, "1.0.0", 65312, "Welcome", List.of("Ann", "Bob"), icon)) {
			ServerEntry up = add("Up", "127.0.0.1:" + server.getPort());
			waitFor(() -> up.motd != null && up.queuedIcon != null);
			assertEquals("Welcome", up.motd);
			assertEquals("1.0.0", up.version);
			assertEquals(65312, up.protocolVersion);
			assertEquals(List.of("Ann", "Bob"), up.players);
			screen.tick();
			assertInstanceOf(TextureBuffered.class, up.icon);
			assertNull(up.queuedIcon);

			// A LAN announcement sent to the listener's port adds one LAN entry, named after the
			// motd and carrying the server's port.
			server.announceLan("127.0.0.1", lanPort);
			waitFor(() -> !screen.serverManager.getLan().isEmpty());
			screen.render(0, 0, 0);
			assertEquals(1, ScreenSelectServer.PAGE_LAN.components.size());
			assertEquals("Welcome", screen.serverManager.getLan().get(0).overrideName);
			assertEquals(server.getPort(), screen.serverManager.getLan().get(0).getServerAddress().getPort());

			server.close();
			up.motd = null;
			// Once the server is closed, a refresh writes "Can't reach server" as the motd.
			click(screen.buttonRefresh);
			waitFor(() -> up.motd != null);
			assertEquals("Can't reach server", up.motd);
		}
		// After the screen stops, its listener thread must have ended.
		stop(screen);
		assertFalse(screen.listenerThread.isAlive());
	}

	@Test
	void addressesParseWithAndWithoutAPort() {
		// With no port the default 25565 is used, the address is trimmed, and "host:port" is split
		// into IP and port.
		assertEquals(25565, ServerEntry.parseAddress("example.local").getPort());
		assertEquals("example.local", ServerEntry.parseAddress(" example.local ").getIP());
		assertEquals(1234, ServerEntry.parseAddress("127.0.0.1:1234").getPort());
		assertEquals("127.0.0.1", ServerEntry.parseAddress("127.0.0.1:1234").getIP());
	}
}
