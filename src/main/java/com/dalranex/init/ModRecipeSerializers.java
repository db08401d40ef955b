/*
 * Registers the serializer for AncientSandstonePotRecipe under dalranex:ancient_cooking, the same
 * path ModRecipeTypes uses for its recipe type.
 */
package com.dalranex.init;

import com.dalranex.crafting.AncientSandstonePotRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "dalranex");

    /**
     * Recipe JSON whose type is dalranex:ancient_cooking is read by this serializer, so renaming
     * the id stops those files from loading.
     */
    public static final RegistryObject<RecipeSerializer<?>> ANCIENT_COOKING =
            RECIPE_SERIALIZERS.register("ancient_cooking", AncientSandstonePotRecipe.Serializer::new);
}
