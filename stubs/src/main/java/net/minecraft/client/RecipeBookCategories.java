// Stand-in for Minecraft's RecipeBookCategories (not the real class): Forge's extensible enum, as named instances.
package net.minecraft.client;

import net.minecraft.world.item.ItemStack;

public final class RecipeBookCategories {
    private final String name;

    private RecipeBookCategories(String name) { this.name = name; }

    /** The icons are not drawn. */
    public static RecipeBookCategories create(String name, ItemStack... icons) { return new RecipeBookCategories(name); }

    public String name() { return name; }
    @Override public String toString() { return name; }
}
