/*
 * Declares the JEI recipe type under the dalranex namespace that links the plugin, the recipe list
 * and the category to AncientSandstonePotRecipe.
 */
package com.dalranex.integration.jei;

import com.dalranex.crafting.AncientSandstonePotRecipe;

import mezz.jei.api.recipe.RecipeType;

public final class AncientCookingRecipeTypes {

    public static final RecipeType<AncientSandstonePotRecipe> ANCIENT_COOKING = RecipeType.create("dalranex", "ancient_cooking", AncientSandstonePotRecipe.class);

}
