// Stand-in for Minecraft's UseOnContext (not the real class): only what this mod and the host use.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    @Nullable private final Player player;
    private final InteractionHand hand;
    private final BlockHitResult hit;
    private final Level level;
    private final ItemStack stack;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) {
        this.player = player;
        this.hand = hand;
        this.hit = hit;
        this.level = player.m_9236_();
        this.stack = player.m_21120_(hand);
    }

    /** getPlayer */
    @Nullable public Player m_43723_() { return player; }
    /** getLevel */
    public Level m_43725_() { return level; }

    public InteractionHand getHand() { return hand; }
    public BlockHitResult getHitResult() { return hit; }
    public ItemStack getItemInHand() { return stack; }
}
