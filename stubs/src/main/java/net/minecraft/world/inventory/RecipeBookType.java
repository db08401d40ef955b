// Stand-in for Minecraft's RecipeBookType (not the real class): Forge's extensible enum, as named instances.
package net.minecraft.world.inventory;

public final class RecipeBookType {
    private final String name;

    private RecipeBookType(String name) { this.name = name; }

    public static RecipeBookType create(String name) { return new RecipeBookType(name); }

    public String name() { return name; }
    @Override public String toString() { return name; }
}
