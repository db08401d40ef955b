package com.dalranex.init;

import com.dalranex.crafting.AncientSandstonePotRecipe;

import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers custom recipe types; their ids must match the serializer ids used by the recipe files.
 */
public class ModRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "dalranex");

    public static final RegistryObject<RecipeType<AncientSandstonePotRecipe>> ANCIENT_COOKING =
            RECIPE_TYPES.register("ancient_cooking",
                    () -> registerRecipeType("ancient_cooking"));

    /**
     * Anonymous RecipeType whose only content is toString, which returns the namespaced id, for
     * example "dalranex:ancient_cooking". The id passed in has to agree with the
     * registered name, because nothing links the two automatically.
     */
    private static <T extends Recipe<?>> RecipeType<T> registerRecipeType(String id) {
        return new RecipeType<T>() {
            @Override public String toString() { return "dalranex:" + id; }
        };
    }
}
