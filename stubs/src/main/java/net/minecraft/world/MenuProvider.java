// Stand-in for Minecraft's MenuProvider (not the real class): only what this mod uses.
package net.minecraft.world;

import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
    /** createMenu */
    @Nullable AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player);
    /** getDisplayName */
    Component m_5446_();
}
