// Stand-in for Forge's RegisterRecipeBookCategoriesEvent (not the real class): only what this mod uses.
package net.minecraftforge.client.event;

import java.util.List;
import java.util.function.Function;
import net.minecraft.client.RecipeBookCategories;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.client.RecipeBookManager;
import net.minecraftforge.eventbus.api.Event;

public class RegisterRecipeBookCategoriesEvent extends Event {
    public void registerBookCategories(RecipeBookType type, List<RecipeBookCategories> categories) {
        RecipeBookManager.TYPE_CATEGORIES.put(type, List.copyOf(categories));
    }

    public void registerAggregateCategory(RecipeBookCategories category, List<RecipeBookCategories> others) {
        RecipeBookManager.AGGREGATE_CATEGORIES.put(category, List.copyOf(others));
    }

    public void registerRecipeCategoryFinder(RecipeType<?> type, Function<Recipe<?>, RecipeBookCategories> lookup) {
        RecipeBookManager.FINDERS.put(type, lookup);
    }
}
