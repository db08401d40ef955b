// Stand-in for Minecraft's TooltipFlag (not the real class): only what this mod uses.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;

    boolean isAdvanced();
}
