/*
 * Recipes are kept in insertion order, and findTrommelRecipe returns the first whose matches
 * accepts the input, so an earlier registration wins when several recipes match.
 */
package net.minecraft.core.data.registry.recipe;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The game's trommel recipes, by "namespace:name".
 */
public final class RecipeRegistry {
	public static final Map<String, RecipeEntryTrommel> TROMMEL = new LinkedHashMap<>();

	public static void register(@NotNull String namespace, @NotNull String name, @NotNull RecipeEntryTrommel recipe) {
		// Registering an existing key replaces its recipe but keeps the key's original place in
		// the order.
		TROMMEL.put(namespace + ":" + name, recipe);
	}

	@Nullable
	public static RecipeEntryTrommel findTrommelRecipe(@NotNull Object input) {
		for (RecipeEntryTrommel recipe : TROMMEL.values()) {
			if (recipe.matches(input)) return recipe;
		}
		return null;
	}
}
