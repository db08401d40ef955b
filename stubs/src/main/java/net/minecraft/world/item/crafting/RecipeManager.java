// Stand-in for Minecraft's RecipeManager (not the real class): the loaded recipes by type and id.
package net.minecraft.world.item.crafting;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public class RecipeManager {
    /**
     * Shared by every level in this stub; Minecraft keeps one per server.
     */
    public static final RecipeManager HOST = new RecipeManager();

    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    public void add(Recipe<?> recipe) { recipes.put(recipe.m_6423_(), recipe); }
    public Map<ResourceLocation, Recipe<?>> all() { return recipes; }

    /** getAllRecipesFor */
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return recipes.values().stream().filter(r -> r.m_6671_() == type).map(r -> (T) r).toList();
    }

    /** getRecipeFor: the first recipe of the type that matches */
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        return m_44013_(type).stream().filter(r -> r.m_5818_(container, level)).findFirst();
    }

    /** byKey */
    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) { return Optional.ofNullable(recipes.get(id)); }
}
