/*
 * Collects every recipe of the mod's ANCIENT_COOKING recipe type from the recipe manager reached
 * through the Minecraft class, for the JEI plugin to register.
 */
package com.dalranex.integration.jei;

import com.dalranex.crafting.AncientSandstonePotRecipe;
import com.dalranex.init.ModRecipeTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.crafting.RecipeManager;

public class AncientCookingRecipes {

    public List<AncientSandstonePotRecipe> getAncientCookingRecipes() {
        RecipeManager recipeManager = Minecraft.m_91087_().f_91073_.m_7465_();
        // The result is copied into a new ArrayList, so callers get their own list.
        return new ArrayList<>(recipeManager.m_44013_(ModRecipeTypes.ANCIENT_COOKING.get()));
    }

}
