// Stand-in for Minecraft's ServerPlayer (not the real class): a player on the server, with the integrated client's
// menu that its open menu syncs to.
package net.minecraft.server.level;

import javax.annotation.Nullable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    @Nullable public AbstractContainerMenu clientMenu;

    public ServerPlayer(ServerLevel level) { super(level); }
}
