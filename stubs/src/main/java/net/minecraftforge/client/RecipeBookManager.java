// Stand-in for Forge's RecipeBookManager (not the real class): what RegisterRecipeBookCategoriesEvent was given.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.client.RecipeBookCategories;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;

public class RecipeBookManager {
    public static final Map<RecipeBookType, List<RecipeBookCategories>> TYPE_CATEGORIES = new HashMap<>();
    public static final Map<RecipeBookCategories, List<RecipeBookCategories>> AGGREGATE_CATEGORIES = new HashMap<>();
    public static final Map<RecipeType<?>, Function<Recipe<?>, RecipeBookCategories>> FINDERS = new HashMap<>();

    public static RecipeBookCategories findCategories(RecipeType<?> type, Recipe<?> recipe) {
        Function<Recipe<?>, RecipeBookCategories> finder = FINDERS.get(type);
        return finder == null ? null : finder.apply(recipe);
    }
}
