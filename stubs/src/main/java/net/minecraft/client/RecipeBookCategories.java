// Stand-in for Minecraft's RecipeBookCategories (not the real class): Forge's extensible enum, as named instances.
package net.minecraft.client;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public final class RecipeBookCategories {
    private final String name;
    private final List<ItemStack> icons;

    private RecipeBookCategories(String name, List<ItemStack> icons) {
        this.name = name;
        this.icons = icons;
    }

    public static RecipeBookCategories create(String name, ItemStack... icons) { return new RecipeBookCategories(name, List.of(icons)); }

    public String name() { return name; }
    public List<ItemStack> getIconItems() { return icons; }
    @Override public String toString() { return name; }
}
