// Stand-in for Minecraft's LevelAccessor (not the real class): only what this mod uses.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends BlockGetter {
    /** scheduleTick */
    void m_186469_(BlockPos pos, Fluid fluid, int delay);
    /** scheduleTick: the block at pos ticks after delay ticks, if it is still that block */
    void m_186460_(BlockPos pos, Block block, int delay);
}
