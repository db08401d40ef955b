// Stand-in for Minecraft's TooltipComponent (not the real class): a marker here.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
