// Stand-in for Minecraft's FallingBlock (not the real class): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlock extends Block {
    public FallingBlock(BlockBehaviour.Properties properties) { super(properties); }

    /** onLand, called by the falling block entity once it has placed the block */
    public void m_48792_(Level level, BlockPos pos, BlockState state, BlockState replaced, FallingBlockEntity fallingBlock) {}
}
