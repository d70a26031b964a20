/*
 * Tests for armored monsters: armor and handedness rolled at spawn, the per-class armor-bag table,
 * damage and fire reduction from worn armor, and saving and loading of the armor slots. spawn
 * places and seeds a mob before spawnInit, and materialsWorn gathers the materials it wears.
 * dressed gives a zombie an exact set of armor so the damage and save tests don't depend on the
 * random roll.
 */
package net.minecraft.core.entity.monster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.nbt.tags.CompoundTag;
import com.mojang.nbt.tags.ListTag;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.TestGame;
import net.minecraft.core.enums.HumanArmorShape;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemArmor;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.item.material.ArmorMaterial;
import net.minecraft.core.util.helper.DamageType;
import net.minecraft.core.world.World;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ArmoredMobTest {
	private World world;

	@BeforeEach
	void setUp() {
		world = TestGame.newWorld();
	}

	/**
	 * The position is set before spawnInit because the armor roll depends on height. Seeding both
	 * world.rand and the mob's own random makes each seed give the same result on every run.
	 */
	private <M extends MobMonsterArmored<?>> M spawn(M mob, double y, long seed) {
		mob.setPos(0.5, y, 0.5);
		world.rand.setSeed(seed);
		mob.random.setSeed(seed);
		mob.spawnInit();
		world.addEntity(mob);
		return mob;
	}

	/**
	 * Besides collecting materials, this asserts that every worn piece has the shape of the slot
	 * it is in.
	 */
	private static Set<ArmorMaterial> materialsWorn(MobMonsterArmored<HumanArmorShape> mob) {
		Set<ArmorMaterial> materials = new HashSet<>();
		for (HumanArmorShape shape : HumanArmorShape.values()) {
			ItemStack stack = mob.getItemInArmorSlot(shape);
			if (stack != null) {
				ItemArmor<?> armor = (ItemArmor<?>) stack.getItem();
				assertSame(shape, armor.getArmorShape());
				materials.add(armor.getArmorMaterial());
			}
		}
		return materials;
	}

	@Test
	void spawnRollsArmorByHeightAndHandedness() {
		Set<ArmorMaterial> low = new HashSet<>(), high = new HashSet<>();
		int leftHanded = 0, armoredHigh = 0;
		// Over 400 seeds: zombies at y 10 must show diamond, leather and iron, and zombies at y
		// 240 wear nothing. Skeletons at y 150 may wear only leather and must be armored at least
		// once. Left-handed skeletons must number between 21 and 69, about one in ten of 400.
		for (long seed = 0; seed < 400; seed++) {
			low.addAll(materialsWorn(spawn(new MobZombie(world), 10, seed)));
			assertTrue(materialsWorn(spawn(new MobZombie(world), 240, seed)).isEmpty());
			MobSkeleton skeleton = spawn(new MobSkeleton(world), 150, seed);
			Set<ArmorMaterial> worn = materialsWorn(skeleton);
			high.addAll(worn);
			if (!worn.isEmpty()) armoredHigh++;
			if (skeleton.isLeftHanded()) leftHanded++;
		}
		assertTrue(low.contains(ArmorMaterial.DIAMOND) && low.contains(ArmorMaterial.LEATHER) && low.contains(ArmorMaterial.IRON), low.toString());
		assertFalse(high.contains(ArmorMaterial.DIAMOND) || high.contains(ArmorMaterial.STEEL) || high.contains(ArmorMaterial.IRON));
		assertTrue(high.contains(ArmorMaterial.LEATHER) && armoredHigh > 0);
		assertTrue(leftHanded > 20 && leftHanded < 70, "about one in ten is left-handed: " + leftHanded);
	}

	@Test
	void unregisteredSubclassSpawnsBareAndAMalformedTableThrows() {
		// An anonymous subclass has its own class, which has no table registered, so it spawns
		// bare on all 50 seeds.
		MobZombie sub = new MobZombie(world) {
		};
		for (long seed = 0; seed < 50; seed++) {
			assertTrue(materialsWorn(spawn(sub, 10, seed)).isEmpty());
		}
		MobZombie malformed = new MobZombie(world) {
		};
		// The HEAD key maps to a bag built for CHEST. This mismatch makes spawnInit throw
		// "armorBags is malformed!".
		HashMap<HumanArmorShape, ArmorBag<HumanArmorShape>> table = new HashMap<>();
		table.put(HumanArmorShape.HEAD, new ArmorBag<>(HumanArmorShape.CHEST).addEntry(Items.ARMOR_CHESTPLATE_IRON, 1, 1F));
		ArmorBags.register(malformed.getClass(), table);
		RuntimeException e = assertThrows(RuntimeException.class, () -> spawn(malformed, 10, 0));
		assertEquals("armorBags is malformed!", e.getMessage());
	}

	@Test
	void bagOnlyRollsEntriesAllowedAtTheHeight() {
		// Diamond's weight of 1000 against leather's 1 explains why over 190 of 200 rolls at
		// height 32 give diamond. With 256 as the second argument, the 0.125F entry appears at 32
		// but never at 33, which matches 0.125 × 256 = 32.
		ArmorBag<HumanArmorShape> bag = new ArmorBag<>(HumanArmorShape.HEAD)
			.addEntry(Items.ARMOR_HELMET_LEATHER, 1, 1F)
			.addEntry(Items.ARMOR_HELMET_DIAMOND, 1000, 0.125F);
		Random random = new Random(1);
		int diamondsLow = 0;
		for (int i = 0; i < 200; i++) {
			assertSame(Items.ARMOR_HELMET_LEATHER, bag.getRandomItem(random, 256, 33));
			if (bag.getRandomItem(random, 256, 32) == Items.ARMOR_HELMET_DIAMOND) diamondsLow++;
		}
		assertTrue(diamondsLow > 190);
		// Iron allowed only up to 0.1F gives nothing at height 200, so a bag with no allowed entry
		// returns null.
		assertNull(new ArmorBag<>(HumanArmorShape.HEAD).addEntry(Items.ARMOR_HELMET_IRON, 1, 0.1F).getRandomItem(random, 256, 200));
	}

	private MobZombie dressed(ArmorMaterial material) {
		MobZombie zombie = spawn(new MobZombie(world), 64, 0);
		// The spawn roll at y 64 may add armor, so every slot is cleared first; a null material
		// leaves the zombie bare.
		for (HumanArmorShape shape : HumanArmorShape.values()) zombie.setItemInArmorSlot(shape, null);
		if (material == ArmorMaterial.IRON) {
			zombie.setItemInArmorSlot(HumanArmorShape.HEAD, new ItemStack(Items.ARMOR_HELMET_IRON));
			zombie.setItemInArmorSlot(HumanArmorShape.CHEST, new ItemStack(Items.ARMOR_CHESTPLATE_IRON));
			zombie.setItemInArmorSlot(HumanArmorShape.LEGS, new ItemStack(Items.ARMOR_LEGGINGS_IRON));
			zombie.setItemInArmorSlot(HumanArmorShape.BOOTS, new ItemStack(Items.ARMOR_BOOTS_IRON));
		} else if (material == ArmorMaterial.DIAMOND) {
			zombie.setItemInArmorSlot(HumanArmorShape.HEAD, new ItemStack(Items.ARMOR_HELMET_DIAMOND));
			zombie.setItemInArmorSlot(HumanArmorShape.CHEST, new ItemStack(Items.ARMOR_CHESTPLATE_DIAMOND));
			zombie.setItemInArmorSlot(HumanArmorShape.LEGS, new ItemStack(Items.ARMOR_LEGGINGS_DIAMOND));
			zombie.setItemInArmorSlot(HumanArmorShape.BOOTS, new ItemStack(Items.ARMOR_BOOTS_DIAMOND));
		}
		return zombie;
	}

	@Test
	void armorBlocksItsShareAndWearsEveryPiece() {
		MobZombie bare = dressed(null);
		MobZombie iron = dressed(ArmorMaterial.IRON);
		bare.hurt(null, 10, DamageType.COMBAT);
		iron.hurt(null, 10, DamageType.COMBAT);
		// Health 10 after a 10-point hit means the zombie starts at 20. Iron blocks 40%, so 6 or 7
		// gets through and leaves 14 or 13.
		assertEquals(10, bare.getHealth());
		assertTrue(iron.getHealth() == 14 || iron.getHealth() == 13, "40% of 10 blocked, rounded either way");
		for (HumanArmorShape shape : HumanArmorShape.values()) {
			// Each hit wears every piece by exactly 1.
			assertEquals(1, iron.getItemInArmorSlot(shape).getItemDamage());
		}
	}

	@Test
	void atLeastOnePercentGetsThroughAndWornOutPiecesLeave() {
		MobZombie overArmored = new MobZombie(world) {
			@Override
			public float getTotalProtectionAmount(DamageType damageType) {
				// A protection of 2 would block more than all of the damage. The check requires 1%
				// of 1000, so 10, to still get through and leave 10 or 11.
				return 2F;
			}
		};
		overArmored.hurt(null, 1000, DamageType.COMBAT);
		assertTrue(overArmored.getHealth() == 10 || overArmored.getHealth() == 11, "1% of 1000, rounded either way");

		MobZombie iron = dressed(ArmorMaterial.IRON);
		// Wearing the helmet to its maximum damage makes the next hit remove it from the slot,
		// while the chest takes its usual 1.
		iron.getItemInArmorSlot(HumanArmorShape.HEAD).damageItem(Items.ARMOR_HELMET_IRON.getMaxDamage(), null);
		iron.hurt(null, 10, DamageType.COMBAT);
		assertNull(iron.getItemInArmorSlot(HumanArmorShape.HEAD));
		assertEquals(1, iron.getItemInArmorSlot(HumanArmorShape.CHEST).getItemDamage());
	}

	@Test
	void fireIsShortenedByFireProtectionAndDoesNotWearArmor() {
		MobZombie bare = dressed(null);
		MobZombie diamond = dressed(ArmorMaterial.DIAMOND);
		bare.lavaHurt();
		diamond.lavaHurt();
		assertEquals(600, bare.remainingFireTicks);
		// Diamond shortens lava fire from 600 to 340 ticks. The bare zombie loses 4 health, and no
		// armor wear comes from lava.
		assertEquals(340, diamond.remainingFireTicks);
		assertEquals(16, bare.getHealth());
		assertEquals(0, diamond.getItemInArmorSlot(HumanArmorShape.CHEST).getItemDamage());
		bare.fireHurt();
		diamond.fireHurt();
		// After fireHurt the times are 300 and 170, the same 340 to 600 ratio.
		assertEquals(300, bare.remainingFireTicks);
		assertEquals(170, diamond.remainingFireTicks);
	}

	@Test
	void savedArmorAndHandednessLoadIntoANewMob() {
		MobZombie zombie = dressed(ArmorMaterial.IRON);
		zombie.setItemInArmorSlot(HumanArmorShape.LEGS, null);
		zombie.setSharedFlag(MobMonsterArmored.FLAG_LEFT_HANDED, true);
		CompoundTag tag = new CompoundTag();
		zombie.addAdditionalSaveData(tag);
		MobZombie loaded = new MobZombie(world);
		loaded.readAdditionalSaveData(tag);
		assertTrue(loaded.isLeftHanded());
		assertSame(Items.ARMOR_BOOTS_IRON, loaded.getItemInArmorSlot(HumanArmorShape.BOOTS).getItem());
		assertNull(loaded.getItemInArmorSlot(HumanArmorShape.LEGS));
		// The Armor list has 3 entries because the emptied leggings slot is not written.
		assertEquals(3, tag.getList("Armor").tagCount());
	}

	@Test
	void loadingSkipsBadEntriesAndAMissingListKeepsTheSlots() {
		// Of the five entries only good loads. The others have no Slot, slot 9, an unknown item
		// id, or a slot stored as an int instead of a byte.
		ListTag list = new ListTag();
		CompoundTag noSlot = new ItemStack(Items.ARMOR_HELMET_IRON).writeToNBT(new CompoundTag());
		CompoundTag unknownSlot = new ItemStack(Items.ARMOR_HELMET_IRON).writeToNBT(new CompoundTag());
		unknownSlot.putByte("Slot", (byte) 9);
		CompoundTag badStack = new CompoundTag();
		badStack.putByte("Slot", (byte) 1);
		badStack.putShort("id", (short) 31999);
		CompoundTag intSlot = new ItemStack(Items.ARMOR_LEGGINGS_IRON).writeToNBT(new CompoundTag());
		intSlot.putInt("Slot", 2);
		CompoundTag good = new ItemStack(Items.ARMOR_BOOTS_IRON).writeToNBT(new CompoundTag());
		good.putByte("Slot", (byte) 3);
		for (CompoundTag entry : new CompoundTag[]{noSlot, unknownSlot, badStack, intSlot, good}) list.addTag(entry);
		CompoundTag tag = new CompoundTag();
		tag.putList("Armor", list);
		MobZombie zombie = new MobZombie(world);
		zombie.readAdditionalSaveData(tag);
		assertNull(zombie.getItemInArmorSlot(HumanArmorShape.HEAD));
		assertNull(zombie.getItemInArmorSlot(HumanArmorShape.CHEST));
		assertNull(zombie.getItemInArmorSlot(HumanArmorShape.LEGS));
		assertSame(Items.ARMOR_BOOTS_IRON, zombie.getItemInArmorSlot(HumanArmorShape.BOOTS).getItem());

		MobZombie dressed = dressed(ArmorMaterial.IRON);
		// A tag without an Armor list leaves the armor already worn in place.
		dressed.readAdditionalSaveData(new CompoundTag());
		assertSame(Items.ARMOR_HELMET_IRON, dressed.getItemInArmorSlot(HumanArmorShape.HEAD).getItem());
	}

	@Test
	void slotsUseTheirSynchedIdsAndTakeOnlyTheirOwnShape() {
		MobZombie zombie = new MobZombie(world);
		ItemStack helmet = new ItemStack(Items.ARMOR_HELMET_IRON);
		ItemStack sword = new ItemStack(Items.TOOL_SWORD_IRON);
		zombie.setItemInArmorSlot(HumanArmorShape.LEGS, helmet);
		zombie.setHeldItem(sword);
		// Leg armor is kept under synched id 27 and the held item under 24. The helmet lands in
		// LEGS here because setItemInArmorSlot does no shape check.
		assertSame(helmet, zombie.entityData.getItemStack(27));
		assertSame(sword, zombie.entityData.getItemStack(24));
		// A null stack is accepted, so a slot can be emptied, but a null item, a non-armor item,
		// armor of another shape and wolf armor are all refused.
		assertTrue(zombie.canItemGoInArmorSlot(HumanArmorShape.HEAD, (ItemStack) null));
		assertFalse(zombie.canItemGoInArmorSlot(HumanArmorShape.HEAD, (Item) null));
		assertFalse(zombie.canItemGoInArmorSlot(HumanArmorShape.HEAD, sword));
		assertTrue(zombie.canItemGoInArmorSlot(HumanArmorShape.HEAD, helmet));
		assertFalse(zombie.canItemGoInArmorSlot(HumanArmorShape.CHEST, helmet));
		assertFalse(zombie.canItemGoInArmorSlot(HumanArmorShape.CHEST, new ItemStack(Items.ARMOR_WOLF_IRON)));
	}
}
