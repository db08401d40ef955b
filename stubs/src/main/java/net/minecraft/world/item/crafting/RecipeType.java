// Stand-in for Minecraft's RecipeType (not the real class): only what this mod uses.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
