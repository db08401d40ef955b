/*
 * JEI finds this class through the @JeiPlugin annotation and calls its registration hooks. Those
 * hooks connect the ancient cooking recipe type to its category, to its recipes, to the sandstone
 * pot block as catalyst, to a clickable area in the pot screen and to item transfer into the pot
 * menu. The same ANCIENT_COOKING constant is passed to every registration, so the recipes, the
 * category and the handlers all have to use it.
 */
package com.dalranex.integration.jei;

import com.dalranex.block.entity.container.AncientSandstonePotMenu;
import com.dalranex.client.gui.AncientSandstonePotScreen;
import com.dalranex.init.ModBlocks;
import com.dalranex.init.ModMenuTypes;
import com.dalranex.integration.jei.category.AncientCookingRecipeCategory;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public class JEIPlugin implements IModPlugin {

    private static final ResourceLocation ID = new ResourceLocation("dalranex", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return ID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registry) {
        registry.addRecipeCategories(new AncientCookingRecipeCategory(registry.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        AncientCookingRecipes ancientCookingRecipes = new AncientCookingRecipes();
        // Recipes are read from the recipe manager while this hook runs, so the list holds
        // whatever recipes are loaded at that moment.
        registration.addRecipes(AncientCookingRecipeTypes.ANCIENT_COOKING, ancientCookingRecipes.getAncientCookingRecipes());
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.ANCIENT_SANDSTONE_POT.get()), AncientCookingRecipeTypes.ANCIENT_COOKING);
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // Clicking the 24 by 17 region at (89, 25) of AncientSandstonePotScreen opens the ancient
        // cooking recipes; the size matches the arrow drawn by the category.
        registration.addRecipeClickArea(AncientSandstonePotScreen.class, 89, 25, 24, 17, AncientCookingRecipeTypes.ANCIENT_COOKING);
    }

    @Override
    public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
        // In the JEI transfer API's argument order, menu slots 0 to 5 receive the recipe inputs,
        // matching the six-slot grid in the category, and 36 slots starting at index 9 (9 to 44)
        // are the inventory that items are taken from.
        registration.addRecipeTransferHandler(AncientSandstonePotMenu.class, ModMenuTypes.ANCIENT_SANDSTONE_POT.get(), AncientCookingRecipeTypes.ANCIENT_COOKING, 0, 6, 9, 36);
    }
}
