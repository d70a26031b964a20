/*
 * A chaining builder: setInput and addEntry return the builder, and create passes the input and
 * the collected entries to a new RecipeEntryTrommel registered in RecipeRegistry under
 * "namespace:name".
 */
package net.minecraft.datagen.recipeBuilders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.WeightedRandomLootObject;
import net.minecraft.core.data.registry.recipe.RecipeEntryTrommel;
import net.minecraft.core.data.registry.recipe.RecipeRegistry;
import net.minecraft.core.item.IItemConvertible;

import org.jetbrains.annotations.NotNull;

/**
 * Builds one trommel recipe: an input and weighted entries, registered under the namespace by create().
 */
public class RecipeBuilderTrommel {
	@NotNull
	private final String namespace;
	/**
	 * Holds either an IItemConvertible or a string id; a later setInput call replaces an earlier
	 * one, and the field stays null until one is made.
	 */
	private Object input;
	private final List<RecipeEntryTrommel.Entry> entries = new ArrayList<>();

	public RecipeBuilderTrommel(@NotNull String namespace) {
		this.namespace = namespace;
	}

	@NotNull
	public RecipeBuilderTrommel setInput(@NotNull IItemConvertible input) {
		this.input = input;
		return this;
	}

	@NotNull
	public RecipeBuilderTrommel setInput(@NotNull String inputId) {
		// A string input matches only an equal string, because matches compares inputs that are
		// not both item-convertible with equals.
		this.input = inputId;
		return this;
	}

	@NotNull
	public RecipeBuilderTrommel addEntry(@NotNull WeightedRandomLootObject loot, double weight) {
		entries.add(new RecipeEntryTrommel.Entry(loot, weight));
		return this;
	}

	/**
	 * The recipe copies the entry list, so entries added after create do not change the registered
	 * recipe; calling create again with another name registers a second recipe.
	 */
	public void create(@NotNull String name) {
		RecipeRegistry.register(namespace, name, new RecipeEntryTrommel(input, entries));
	}
}
