// Stand-in for the engine's world: a sparse store of blocks, data and tile entities, its entities, a block tick,
// and the particles and sounds it was asked for, recorded so that a run can see them.
package net.minecraft.core.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.block.Block;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.block.entity.TileEntity;
import net.minecraft.core.block.material.Material;
import net.minecraft.core.block.material.Materials;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.item.EntityItem;
import net.minecraft.core.enums.Difficulty;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.net.command.CommandManager;
import net.minecraft.core.sound.SoundCategory;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.biome.Biome;
import net.minecraft.core.world.chunk.provider.ChunkProvider;
import net.minecraft.core.world.pos.TilePos;
import net.minecraft.core.world.pos.TilePosc;
import net.minecraft.core.world.type.WorldType;
import net.minecraft.core.world.weather.Weather;
import net.minecraft.core.world.weather.WeatherManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.primitives.AABBd;
import org.joml.primitives.AABBdc;

public class World implements WorldSource {
	public record Particle(String name, double x, double y, double z, double xd, double yd, double zd, int data) {
	}

	public record Sound(String name, double x, double y, double z, float volume, float pitch) {
	}

	public final Random rand = new Random();
	public boolean isClientSide = false;
	public int dimension = 0;
	public Difficulty difficulty = Difficulty.NORMAL;
	public Weather currentWeather = Weather.CLEAR;
	public final List<Entity> entities = new ArrayList<>();
	public final List<Particle> particles = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();
	private final Map<TilePos, int[]> blocks = new HashMap<>();
	private final Map<TilePos, TileEntity> tileEntities = new HashMap<>();
	private final WeatherManager weatherManager = new WeatherManager();
	private final ChunkProvider chunkProvider = new ChunkProvider();
	private final LevelData levelData = new LevelData();
	private final CommandManager commandManager = new CommandManager();
	private final WireHandler wireHandler = new WireHandler();

	public int getHeightBlocks() {
		return 256;
	}

	@Override
	@NotNull
	public Block<?> getBlockType(@NotNull TilePosc tilePos) {
		Block<?> block = Blocks.getBlock(getBlockId(tilePos.x(), tilePos.y(), tilePos.z()));
		return block == null ? Blocks.AIR : block;
	}

	public int getBlockId(int x, int y, int z) {
		int[] entry = blocks.get(new TilePos(x, y, z));
		return entry == null ? 0 : entry[0];
	}

	@Override
	public int getBlockData(@NotNull TilePosc tilePos) {
		int[] entry = blocks.get(new TilePos(tilePos));
		return entry == null ? 0 : entry[1];
	}

	@Override
	public boolean isBlockNormalCube(@NotNull TilePosc tilePos) {
		Block<?> block = getBlockType(tilePos);
		return block.getLogic().isCubeShaped() && block.getLogic().isSolidRender();
	}

	/**
	 * Sets the block and data with no hooks and no notification; returns whether anything changed.
	 */
	public boolean setBlockTypeAndData(@NotNull TilePosc tilePos, @NotNull Block<?> block, int data) {
		TilePos key = new TilePos(tilePos);
		Block<?> old = getBlockType(key);
		if (!putBlock(key, block, data)) return false;
		if (old != block) replaceTileEntity(key, block);
		return true;
	}

	private boolean putBlock(TilePos key, Block<?> block, int data) {
		int[] old = blocks.get(key);
		if (old != null ? old[0] == block.id() && old[1] == data : block == Blocks.AIR) return false;
		if (block == Blocks.AIR) blocks.remove(key);
		else blocks.put(key, new int[]{block.id(), data});
		return true;
	}

	private void replaceTileEntity(TilePos key, Block<?> block) {
		tileEntities.remove(key);
		TileEntity tileEntity = block.createTileEntity();
		if (tileEntity != null) {
			tileEntity.worldObj = this;
			tileEntity.pos = key;
			tileEntities.put(key, tileEntity);
		}
	}

	public boolean setBlockData(@NotNull TilePosc tilePos, int data) {
		Block<?> block = getBlockType(tilePos);
		return block != Blocks.AIR && putBlock(new TilePos(tilePos), block, data);
	}

	public void setBlockDataNotify(@NotNull TilePosc tilePos, int data) {
		if (setBlockData(tilePos, data)) notifyBlocksOfNeighborChange(tilePos, getBlockType(tilePos));
	}

	/**
	 * Replaces the block: the old logic hears onRemoved while its tile entity is still there, the new one
	 * onPlacedByWorld, then the neighbours are told.
	 */
	public void setBlockTypeNotify(@NotNull TilePosc tilePos, @NotNull Block<?> block) {
		TilePos pos = new TilePos(tilePos);
		Block<?> old = getBlockType(pos);
		int oldData = getBlockData(pos);
		if (!putBlock(pos, block, 0)) return;
		if (old != block) {
			old.getLogic().onRemoved(this, pos, oldData);
			if (getBlockType(pos) == block) {
				replaceTileEntity(pos, block);
				if (block != Blocks.AIR) block.getLogic().onPlacedByWorld(this, pos);
			}
		}
		notifyBlocksOfNeighborChange(pos, block);
	}

	/**
	 * The body is empty in this stub, so no listener hears of the change, whereas the engine's
	 * world passes it on to its world listeners.
	 */
	public void markBlockNeedsUpdate(@NotNull TilePosc tilePos) {
	}

	public void notifyBlocksOfNeighborChange(@NotNull TilePosc tilePos, @NotNull Block<?> block) {
		for (Side side : Side.values()) {
			if (side == Side.NONE) continue;
			TilePos neighbor = new TilePos(tilePos).add(side);
			getBlockType(neighbor).getLogic().onNeighborChanged(this, neighbor, block);
		}
	}

	public boolean hasNeighborSignal(@NotNull TilePosc tilePos) {
		for (Side side : Side.values()) {
			if (side == Side.NONE) continue;
			TilePos neighbor = new TilePos(tilePos).add(side);
			if (getBlockType(neighbor).getLogic().isEmittingSignal(this, neighbor, side)) return true;
		}
		return false;
	}

	@Nullable
	public TileEntity getTileEntity(@NotNull TilePosc tilePos) {
		return tileEntities.get(new TilePos(tilePos));
	}

	/**
	 * Runs one world tick: every block that ticks gets its updateTick.
	 */
	public void tick() {
		// Every stored ticking block gets updateTick on each call here, while the engine's world
		// ticks randomly chosen positions in each chunk.
		for (Map.Entry<TilePos, int[]> entry : new ArrayList<>(blocks.entrySet())) {
			TilePos pos = entry.getKey();
			Block<?> block = getBlockType(pos);
			if (block.isTicking()) block.getLogic().updateTick(this, pos, rand, false);
		}
	}

	public void addEntity(@NotNull Entity entity) {
		entities.add(entity);
	}

	@NotNull
	public <T extends Entity> List<T> getEntitiesWithinAABB(@NotNull Class<T> clazz, @NotNull AABBdc box) {
		List<T> found = new ArrayList<>();
		for (Entity entity : entities) {
			if (clazz.isInstance(entity) && entity.bb.intersectsAABB(new AABBd(box))) found.add(clazz.cast(entity));
		}
		return found;
	}

	@NotNull
	public List<Entity> getEntitiesWithinAABBExcludingEntity(@Nullable Entity exclude, @NotNull AABBd box) {
		List<Entity> found = getEntitiesWithinAABB(Entity.class, box);
		found.remove(exclude);
		return found;
	}

	public void dropItem(@NotNull TilePosc tilePos, @NotNull ItemStack stack) {
		addEntity(new EntityItem(this, tilePos.x() + 0.5, tilePos.y() + 0.5, tilePos.z() + 0.5, stack));
	}

	/**
	 * maxDistance and force are ignored: every call is only recorded, while the engine hands
	 * particles to its world listeners to show.
	 */
	public void spawnParticle(String name, double x, double y, double z, double xd, double yd, double zd, int data, double maxDistance, boolean force) {
		particles.add(new Particle(name, x, y, z, xd, yd, zd, data));
	}

	public void spawnParticle(String name, double x, double y, double z, double xd, double yd, double zd, int data, boolean force) {
		spawnParticle(name, x, y, z, xd, yd, zd, data, 16, force);
	}

	/**
	 * The source and category are ignored and nothing is played; the call is only recorded, while
	 * the engine hands sounds to its world listeners.
	 */
	public void playSoundEffect(@Nullable Entity source, SoundCategory category, double x, double y, double z, String name, float volume, float pitch) {
		sounds.add(new Sound(name, x, y, z, volume, pitch));
	}

	/**
	 * The height of the first free block above the highest solid or liquid one in the column.
	 */
	public int findTopSolidBlock(int x, int z) {
		for (int y = getHeightBlocks() - 1; y >= 0; y--) {
			Material material = getBlockType(new TilePos(x, y, z)).getMaterial();
			if (material.isSolid() || material == Materials.WATER || material == Materials.LAVA) return y + 1;
		}
		return 0;
	}

	public int getHeightValue(int x, int z) {
		for (int y = getHeightBlocks() - 1; y >= 0; y--) {
			if (getBlockId(x, y, z) != 0) return y + 1;
		}
		return 0;
	}

	@NotNull
	public Biome getBlockBiome(int x, int y, int z) {
		// Every position gives plains in this stub, whereas the engine's world looks up the biome
		// that the position lies in.
		return Biome.PLAINS;
	}

	@NotNull
	public Biome getBlockBiome(@NotNull TilePosc tilePos) {
		return getBlockBiome(tilePos.x(), tilePos.y(), tilePos.z());
	}

	public float getLightBrightness(@NotNull TilePosc tilePos) {
		// Brightness is fixed at full here, whereas the engine derives it from the light level at
		// the position.
		return 1F;
	}

	@NotNull
	public Weather getCurrentWeather() {
		return currentWeather;
	}

	@NotNull
	public WeatherManager getWeatherManager() {
		return weatherManager;
	}

	@NotNull
	public WireHandler getWireHandler() {
		return wireHandler;
	}

	@NotNull
	public ChunkProvider getChunkProvider() {
		return chunkProvider;
	}

	@NotNull
	public LevelData getLevelData() {
		return levelData;
	}

	@Nullable
	public CommandManager getCommandManager() {
		return commandManager;
	}

	@NotNull
	public WorldType getWorldType() {
		return WorldType.OVERWORLD;
	}

	public void setDifficulty(@NotNull Difficulty difficulty, boolean notify) {
		// The notify flag is ignored; only the field changes.
		this.difficulty = difficulty;
	}
}
