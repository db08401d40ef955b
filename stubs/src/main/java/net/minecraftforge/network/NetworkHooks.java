// Stand-in for Forge's NetworkHooks (not the real class): opens a menu on the server and, in the integrated
// client, the menu built from the buffer and the screen bound in MenuScreens.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int nextContainerId = 1;

    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        // One counter serves every player here, whereas vanilla cycles each player's ids from 1 to
        // 100.
        int id = nextContainerId++;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        player.containerMenu = menu;
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.m_130064_(pos);
        player.clientMenu = MenuScreens.open(menu.getType(), id, player.m_150109_(), buffer, provider.m_5446_());
    }
}
