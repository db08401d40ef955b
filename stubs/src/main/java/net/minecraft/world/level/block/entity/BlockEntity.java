// Stand-in for Minecraft's BlockEntity (not the real class): only what this mod and the host use.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    /** level */
    @Nullable protected Level f_58857_;
    /** worldPosition */
    protected final BlockPos f_58858_;
    private BlockState blockState;
    private boolean removed;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    /** getLevel */
    @Nullable public Level m_58904_() { return f_58857_; }
    /** getBlockPos */
    public BlockPos m_58899_() { return f_58858_; }
    /** getBlockState */
    public BlockState m_58900_() { return blockState; }
    /** setChanged: saving is not modelled */
    public void m_6596_() {}
    /** load */
    public void m_142466_(CompoundTag tag) {}
    /** saveAdditional */
    protected void m_183515_(CompoundTag tag) {}
    /** setRemoved */
    public void m_7651_() { removed = true; invalidateCaps(); }

    /**
     * Always empty in this stub; in Forge it also returns capabilities attached through
     * AttachCapabilitiesEvent.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) { return LazyOptional.empty(); }
    public void invalidateCaps() {}

    /** getUpdateTag: what a client's copy of this block entity loads */
    public CompoundTag m_5995_() { return new CompoundTag(); }
    /** getUpdatePacket */
    @Nullable public ClientboundBlockEntityDataPacket m_58483_() { return null; }

    /** saveWithoutMetadata */
    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public void setLevel(Level level) { f_58857_ = level; }
    public void setBlockState(BlockState state) { blockState = state; }
    public BlockEntityType<?> getType() { return type; }
    public boolean isRemoved() { return removed; }
}
