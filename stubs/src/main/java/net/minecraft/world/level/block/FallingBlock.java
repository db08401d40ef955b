// Stand-in for Minecraft's FallingBlock (not the real class): placed, or told a neighbour changed, it checks two
// ticks later whether the block below is air, and if so falls as a FallingBlockEntity.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlock extends Block {
    public FallingBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        level.m_186460_(pos, this, 2);
    }

    @Override public BlockState m_7417_(BlockState state, Direction dir, BlockState dirState, LevelAccessor level, BlockPos pos, BlockPos dirPos) {
        level.m_186460_(pos, this, 2);
        return super.m_7417_(state, dir, dirState, level, pos, dirPos);
    }

    @Override public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Falls only onto air; Minecraft also falls into fire, fluids and replaceable blocks.
        if (level.m_8055_(pos.m_7495_()).isAir()) m_6788_(FallingBlockEntity.fall(level, pos, state));
    }

    /** falling: called on the entity as the fall starts */
    protected void m_6788_(FallingBlockEntity fallingBlock) {}

    /** onLand, called by the falling block entity once it has placed the block */
    public void m_48792_(Level level, BlockPos pos, BlockState state, BlockState replaced, FallingBlockEntity fallingBlock) {}
}
