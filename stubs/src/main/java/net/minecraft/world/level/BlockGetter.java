// Stand-in for Minecraft's BlockGetter (not the real class): only what this mod uses.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter {
    /** getBlockState */
    BlockState m_8055_(BlockPos pos);
    /** getBlockEntity */
    @Nullable BlockEntity m_7702_(BlockPos pos);
    /** getFluidState */
    FluidState m_6425_(BlockPos pos);
}
