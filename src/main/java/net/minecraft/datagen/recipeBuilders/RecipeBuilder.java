package net.minecraft.datagen.recipeBuilders;

import org.jetbrains.annotations.NotNull;

/**
 * Entry points of the recipe builders, one per machine.
 */
public final class RecipeBuilder {
	@NotNull
	public static RecipeBuilderTrommel Trommel(@NotNull String namespace) {
		return new RecipeBuilderTrommel(namespace);
	}
}
