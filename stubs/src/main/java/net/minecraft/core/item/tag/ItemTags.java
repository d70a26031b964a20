// Stand-in for the engine's item tags.
package net.minecraft.core.item.tag;

public enum ItemTags {
	IS_FIRE_PROOF, IS_BLAST_PROOF, PREVENT_CREATIVE_MINING, NOT_IN_CREATIVE_MENU, CHICKENS_FAVOURITE_ITEM, COWS_FAVOURITE_ITEM
}
