// Stand-in for Minecraft's BlockPlaceContext (not the real class): only what this mod and the host use.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockPlaceContext extends UseOnContext {
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43723_(), context.getHand(), context.getHitResult());
        // Only air counts as replaceable here; Minecraft accepts any replaceable block, such as
        // grass.
        replaceClicked = m_43725_().m_8055_(context.getHitResult().getBlockPos()).isAir();
    }

    /** getClickedPos: the clicked block when it can be replaced, else the one against its face */
    public BlockPos m_8083_() {
        BlockPos pos = getHitResult().getBlockPos();
        return replaceClicked ? pos : pos.relative(getHitResult().getDirection());
    }

    /** getClickedFace */
    public Direction m_43719_() { return getHitResult().getDirection(); }

    /** getHorizontalDirection: the way the player looks */
    public Direction m_8125_() { return m_43723_() == null ? Direction.NORTH : Direction.fromYRot(m_43723_().getYRot()); }

    public boolean canPlace() { return m_43725_().m_8055_(m_8083_()).isAir(); }
}
