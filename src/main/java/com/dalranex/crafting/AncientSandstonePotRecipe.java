/*
 * Defines a cooking recipe with up to six ingredients, plus its serializer. Recipes come from JSON
 * through m_6729_ or from the network through m_8005_, and m_6178_ writes fields in exactly the
 * order m_8005_ reads them, so those two must change together. m_5818_ gathers the stacks of the
 * wrapper's first six slots whose m_41619_ is false and asks RecipeMatcher for a one-to-one
 * assignment to the ingredients, so slot order does not matter.
 */
package com.dalranex.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.dalranex.init.ModBlocks;
import com.dalranex.init.ModRecipeSerializers;
import com.dalranex.init.ModRecipeTypes;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.util.RecipeMatcher;
import net.minecraftforge.items.wrapper.RecipeWrapper;

public class AncientSandstonePotRecipe implements Recipe<RecipeWrapper> {
    /**
     * Bounds both the slots m_5818_ reads and the ingredient count m_6729_ accepts.
     */
    public static final int INPUT_SLOTS = 6;

    private final ResourceLocation id;
    private final String group;
    private final NonNullList<Ingredient> inputItems;
    private final ItemStack output;
    private final ItemStack container;
    private final float experience;
    private final int cookTime;

    public AncientSandstonePotRecipe(ResourceLocation id, String group, NonNullList<Ingredient> inputItems, ItemStack output, ItemStack container, float experience, int cookTime) {
        this.id = id;
        this.group = group;
        this.inputItems = inputItems;
        this.output = output;
        // For example, with no container in the JSON and an output whose crafting remainder is a
        // stack R, the container becomes R. Because m_6178_ writes this resolved value, a recipe
        // read back by m_8005_ settles on the same container.
        this.container = !container.m_41619_() ? container : !output.getCraftingRemainingItem().m_41619_() ? output.getCraftingRemainingItem() : ItemStack.f_41583_;  //An explicit container wins, otherwise fall back to the output's crafting remainder
        this.experience = experience;
        this.cookTime = cookTime;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public String m_6076_() {
        return group;
    }
    
    @Override
    public NonNullList<Ingredient> m_7527_() {
        return inputItems;
    }
    
    @Override
    public ItemStack m_8043_(RegistryAccess registryAccessIn) {
        return this.output;
    }

    public ItemStack getOutputContainer() {
        return this.container;
    }

    @Override
    public ItemStack m_5874_(RecipeWrapper inv, RegistryAccess registryAccessIn) {
        // m_8043_ hands out the stored output stack itself, while this returns a copy of it.
        return output.m_41777_();
    }

    public float getExperience() {
        return this.experience;
    }

    public int getCookTime() {
        return this.cookTime;
    }

    @Override
    public boolean m_5818_(RecipeWrapper inv, Level worldIn) {
        List<ItemStack> inputs = new ArrayList<>();
        int count = 0;

        // Only the INPUT_SLOTS ingredient slots are read; the serializer allows no more ingredients.
        for (int j = 0; j < INPUT_SLOTS; j++) {
            ItemStack stack = inv.m_8020_(j);

            if (!stack.m_41619_()) {
                count++;
                inputs.add(stack);
            }
        }

        // Requiring count to equal the ingredient total rejects extra items, so a two-ingredient
        // recipe fails with three filled slots even if two of them match. RecipeMatcher also needs
        // each stack to fit a distinct ingredient, so one stack cannot satisfy two ingredients.
        return count == this.inputItems.size() && RecipeMatcher.findMatches(inputs, this.inputItems) != null;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Only the area is checked, not the layout: six ingredients pass in a 2 by 3 or a 1 by 6
        // grid.
        return width * height >= this.inputItems.size();
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.ANCIENT_COOKING.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipeTypes.ANCIENT_COOKING.get();
    }

    @Override
    public ItemStack m_8042_() {
        // Builds a new stack on every call instead of sharing one.
        return new ItemStack(ModBlocks.ANCIENT_SANDSTONE_POT.get());
    }
    
    public static class Serializer implements RecipeSerializer<AncientSandstonePotRecipe> {
        @Override
        public AncientSandstonePotRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
            String group = GsonHelper.m_13851_(json, "group", "");
            NonNullList<Ingredient> inputs = readIngredients(GsonHelper.m_13933_(json, "ingredients"));
            
            // readIngredients drops entries whose m_43947_ is true before this check, so an array
            // holding only such entries also fails with the no-ingredients error.
            if (inputs.isEmpty()) {
                throw new JsonParseException("No ingredients for ancient cooking recipe");
            } else if (inputs.size() > INPUT_SLOTS) {
                throw new JsonParseException("Too many ingredients! Max is 6");
            } else {
                ItemStack output = CraftingHelper.getItemStack(GsonHelper.m_13930_(json, "result"), true);
                // The container is optional. When it is absent, the empty stack goes to the
                // constructor, which may replace it with the output's crafting remainder.
                ItemStack container = GsonHelper.m_13900_(json, "container") ? CraftingHelper.getItemStack(GsonHelper.m_13930_(json, "container"), true) : ItemStack.f_41583_;
                // A missing experience value defaults to 0, and a missing cookingtime defaults to
                // 200.
                float experience = GsonHelper.m_13820_(json, "experience", 0.0F);
                int cookTime = GsonHelper.m_13824_(json, "cookingtime", 200);
                return new AncientSandstonePotRecipe(recipeId, group, inputs, output, container, experience, cookTime);
            }
        }

        private static NonNullList<Ingredient> readIngredients(JsonArray json) {
            NonNullList<Ingredient> inputs = NonNullList.m_122779_();

            for (int i = 0; i < json.size(); i++) {
                Ingredient ingredient = Ingredient.m_43917_(json.get(i));
                // Empty ingredients are dropped here, before any count is taken.
                if (!ingredient.m_43947_()) {
                    inputs.add(ingredient);
                }
            }

            return inputs;
        }

        @Nullable
        @Override
        public AncientSandstonePotRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            // The read order is group, ingredient count, each ingredient, output, container,
            // experience and cook time, matching m_6178_.
            String group = buffer.m_130277_();
            int count = buffer.m_130242_();
            // The list is built at full size with placeholder entries so the loop can set each
            // index in place.
            NonNullList<Ingredient> inputs = NonNullList.m_122780_(count, Ingredient.f_43901_);

            for (int j = 0; j < inputs.size(); j++) {
                inputs.set(j, Ingredient.m_43940_(buffer));
            }

            ItemStack output = buffer.m_130267_();
            ItemStack container = buffer.m_130267_();
            float experience = buffer.readFloat();
            int time = buffer.m_130242_();
            return new AncientSandstonePotRecipe(recipeId, group, inputs, output, container, experience, time);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, AncientSandstonePotRecipe recipe) {
            buffer.m_130070_(recipe.group);
            // The size goes out before the ingredients so that m_8005_ knows how many to read
            // back.
            buffer.m_130130_(recipe.inputItems.size());

            for (Ingredient ingredient : recipe.inputItems) {
                ingredient.m_43923_(buffer);
            }

            buffer.m_130055_(recipe.output);
            buffer.m_130055_(recipe.container);
            buffer.writeFloat(recipe.experience);
            buffer.m_130130_(recipe.cookTime);
        }
    }
}
