/*
 * Loads the lists from servers.dat into a new manager, and writes them back with
 * saveServerManager. Entries are stored once under "Servers" with their ids; "Favorites" and
 * "History" hold only ids, so entries are loaded first and the lists are resolved against
 * idToEntryMap. LAN entries arrive from the listener thread through addLan, which is why that list
 * is synchronized. Loaded and LAN entries start dirty so the listener queries them.
 */
package net.minecraft.client.gui.server;

import com.mojang.logging.LogUtils;
import com.mojang.nbt.NbtIo;
import com.mojang.nbt.tags.CompoundTag;
import com.mojang.nbt.tags.ListTag;
import com.mojang.nbt.tags.StringTag;
import com.mojang.nbt.tags.Tag;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import net.minecraft.client.Minecraft;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

/**
 * The favorite, history and LAN server lists. Every entry is also in idToEntryMap, which the listener thread
 * reads, so it is touched only while idToEntryLock is held. Favorites and history are kept in servers.dat in the
 * game directory; LAN entries live only while the screen is open.
 */
public class ServerManager {
	private static final Logger LOGGER = LogUtils.getLogger();
	public static final String FILE_NAME = "servers.dat";

	/**
	 * Shared with the listener thread, which reads it while taking dirty entries.
	 */
	public final Map<UUID, ServerEntry> idToEntryMap = new HashMap<>();
	public final ReentrantLock idToEntryLock = new ReentrantLock();
	private final List<ServerEntry> favorites = new ArrayList<>();
	private final List<ServerEntry> history = new ArrayList<>();
	private final List<ServerEntry> lan = new ArrayList<>();

	@NotNull
	public static ServerManager getServerManager(@NotNull ScreenSelectServer screen) {
		// With no file yet, the lists start empty.
		ServerManager manager = new ServerManager();
		File file = new File(screen.mc.getMinecraftDir(), FILE_NAME);
		if (!file.exists()) return manager;
		try (FileInputStream in = new FileInputStream(file)) {
			CompoundTag root = NbtIo.readCompressed(in);
			ListTag entries = root.getList("Servers");
			if (entries != null) {
				for (Tag<?> tag : entries) {
					// Every element of "Servers" is taken as a compound; another tag type throws
					// and the load stops in the catch.
					CompoundTag entryTag = (CompoundTag) tag;
					ServerEntry entry = new ServerEntry(UUID.fromString(entryTag.getString("Id")), entryTag.getString("Address"));
					if (entryTag.containsKey("Name")) entry.overrideName = entryTag.getString("Name");
					entry.showIp = entryTag.getBoolean("ShowIp");
					entry.lastPlayedTime = entryTag.getLong("LastPlayed");
					// Queued for the listener, icon included, since status and textures are not
					// saved.
					entry.dirty = true;
					entry.requestIcon = true;
					manager.addEntry(entry);
				}
			}
			// Id lists come after the entries because they resolve against the map.
			manager.readIds(root.getList("Favorites"), manager.favorites);
			manager.readIds(root.getList("History"), manager.history);
		} catch (Exception e) {
			// Entries read before a failure stay in the manager.
			LOGGER.error("Failed to load the server list", e);
		}
		return manager;
	}

	private void readIds(ListTag ids, List<ServerEntry> into) {
		if (ids == null) return;
		for (Tag<?> tag : ids) {
			ServerEntry entry = idToEntryMap.get(UUID.fromString(((StringTag) tag).getValue()));
			// Ids without a stored entry are skipped.
			if (entry != null) into.add(entry);
		}
	}

	public static void saveServerManager(@NotNull ServerManager manager) {
		CompoundTag root = new CompoundTag();
		ListTag entries = new ListTag();
		manager.idToEntryLock.lock();
		try {
			for (ServerEntry entry : manager.idToEntryMap.values()) {
				// LAN entries are never written, so they vanish when the screen closes.
				if (manager.lan.contains(entry)) continue;
				CompoundTag entryTag = new CompoundTag();
				entryTag.putString("Id", entry.id.toString());
				entryTag.putString("Address", entry.address);
				if (entry.overrideName != null) entryTag.putString("Name", entry.overrideName);
				entryTag.putBoolean("ShowIp", entry.showIp);
				entryTag.putLong("LastPlayed", entry.lastPlayedTime);
				entries.addTag(entryTag);
			}
		} finally {
			manager.idToEntryLock.unlock();
		}
		root.putList("Servers", entries);
		root.putList("Favorites", idList(manager.favorites));
		root.putList("History", idList(manager.history));
		// The directory comes from the global Minecraft instance, not from a screen as when
		// loading.
		File file = new File(Minecraft.getMinecraft().getMinecraftDir(), FILE_NAME);
		try (FileOutputStream out = new FileOutputStream(file)) {
			NbtIo.writeCompressed(root, out);
		} catch (Exception e) {
			LOGGER.error("Failed to save the server list", e);
		}
	}

	private static ListTag idList(List<ServerEntry> entries) {
		ListTag list = new ListTag();
		entries.forEach(entry -> list.addTag(new StringTag(entry.id.toString())));
		return list;
	}

	public void addEntry(@NotNull ServerEntry entry) {
		idToEntryLock.lock();
		try {
			// An entry with the same id replaces the old one.
			idToEntryMap.put(entry.id, entry);
		} finally {
			idToEntryLock.unlock();
		}
	}

	/**
	 * Only the list changes; the entry reaches idToEntryMap through addEntry.
	 */
	public void addFavorite(@NotNull ServerEntry entry) {
		favorites.add(entry);
	}

	public void removeFavorite(@NotNull ServerEntry entry) {
		favorites.remove(entry);
		// An entry that is in both lists stays in the map until removed from both.
		forgetIfUnlisted(entry);
	}

	public void removeHistory(@NotNull ServerEntry entry) {
		history.remove(entry);
		forgetIfUnlisted(entry);
	}

	private void forgetIfUnlisted(ServerEntry entry) {
		if (favorites.contains(entry) || history.contains(entry) || lan.contains(entry)) return;
		idToEntryLock.lock();
		try {
			idToEntryMap.remove(entry.id);
		} finally {
			idToEntryLock.unlock();
		}
	}

	/**
	 * Adds a server heard on the LAN, unless one at that address is listed already.
	 */
	public boolean addLan(@NotNull String address, @NotNull String motd) {
		// Synchronized because the listener thread adds here while the screen reads through
		// getLan.
		synchronized (lan) {
			// Duplicates are matched on the exact address string, so "host:1234" and " host:1234"
			// count as two.
			if (lan.stream().anyMatch(e -> e.address.equals(address))) return false;
			ServerEntry entry = new ServerEntry(UUID.randomUUID(), address);
			entry.overrideName = motd;
			// Marked dirty so the listener queries it; no icon is requested.
			entry.dirty = true;
			lan.add(entry);
			addEntry(entry);
			return true;
		}
	}

	/**
	 * Puts the joined server at the top of the history, with the time.
	 */
	public void onJoined(@NotNull ServerEntry entry) {
		history.remove(entry);
		// Removing first moves an entry already in the history to the front without a second copy.
		history.add(0, entry);
		entry.lastPlayedTime = System.currentTimeMillis();
		// Putting an entry already in the map is harmless, as the id is the same.
		addEntry(entry);
	}

	@NotNull
	public List<ServerEntry> getFavorites() {
		return favorites;
	}

	@NotNull
	public List<ServerEntry> getHistory() {
		return history;
	}

	@NotNull
	public List<ServerEntry> getLan() {
		synchronized (lan) {
			// A copy, so callers can iterate while the listener thread adds.
			return new ArrayList<>(lan);
		}
	}

	/**
	 * Drops the icon textures; the entries are reloaded from the file when the screen opens again.
	 */
	public void freeResources() {
		idToEntryLock.lock();
		try {
			idToEntryMap.values().forEach(entry -> entry.icon = null);
		} finally {
			idToEntryLock.unlock();
		}
	}
}
