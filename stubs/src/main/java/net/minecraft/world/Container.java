// Stand-in for Minecraft's Container (not the real class): only what this mod and the host use.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();
    /** getItem */
    ItemStack m_8020_(int slot);
    void setItem(int slot, ItemStack stack);
}
