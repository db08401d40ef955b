/*
 * Registers one recipe book category for the ancient cooking recipes, created with an ItemStack of
 * ModBlocks.ANCIENT_SANDSTONE_POT.
 */
package com.dalranex.client.recipebook;

import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;
import com.dalranex.LegendarysFeastMod;
import com.dalranex.init.ModBlocks;
import com.dalranex.init.ModRecipeTypes;

import java.util.function.Supplier;

import net.minecraft.client.RecipeBookCategories;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RegisterRecipeBookCategoriesEvent;

public class RecipeCategories {
    /**
     * Suppliers.memoize runs RecipeBookCategories.create once, on the first get(), so every caller
     * receives the same instance and the block lookup only happens at that point.
     */
    public static final Supplier<RecipeBookCategories> ANCIENT_COOKING_SEARCH = Suppliers.memoize(() ->
            RecipeBookCategories.create("ANCIENT_COOKING_SEARCH", new ItemStack(ModBlocks.ANCIENT_SANDSTONE_POT.get())));

    /**
     * Makes the category the only one for RECIPE_TYPE_ANCIENT_COOKING, registers it as an
     * aggregate with no sub-categories, and sends every ANCIENT_COOKING recipe to it whatever the
     * recipe holds.
     */
    public static void init(RegisterRecipeBookCategoriesEvent event) {
        event.registerBookCategories(LegendarysFeastMod.RECIPE_TYPE_ANCIENT_COOKING, ImmutableList.of(ANCIENT_COOKING_SEARCH.get()));
        event.registerAggregateCategory(ANCIENT_COOKING_SEARCH.get(), ImmutableList.of());
        event.registerRecipeCategoryFinder(ModRecipeTypes.ANCIENT_COOKING.get(),
                r -> ANCIENT_COOKING_SEARCH.get());
    }
}
