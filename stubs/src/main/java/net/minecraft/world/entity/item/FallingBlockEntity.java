// Stand-in for Minecraft's FallingBlockEntity (not the real class): a block falling straight down. On reaching the
// ground, one set to hurt first hurts the living things in its box; then, unless removed, it places the block and
// calls the block's onLand.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    private final BlockState blockState;
    private final BlockPos startPos;
    private boolean hurtEntities;
    private float fallDamagePerDistance;
    private int fallDamageMax;

    private FallingBlockEntity(Level level, BlockPos pos, BlockState state) {
        super(level, 0.98f, 0.98f);
        this.blockState = state;
        this.startPos = pos;
        m_6034_(pos.x() + 0.5, pos.y(), pos.z() + 0.5);
    }

    /** Takes the block at pos out of the level and lets it fall. */
    public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(level, pos, state);
        // This stub always leaves air; Minecraft leaves the block's fluid behind.
        level.m_7731_(pos, net.minecraft.world.level.block.Blocks.AIR.m_49966_(), 3);
        level.m_7967_(entity);
        return entity;
    }

    /** getBlockState */
    public BlockState m_31980_() { return blockState; }
    /** getStartPos */
    public BlockPos m_31978_() { return startPos; }

    /** setHurtsEntities */
    public void m_149656_(float perBlock, int max) {
        hurtEntities = true;
        fallDamagePerDistance = perBlock;
        fallDamageMax = max;
    }

    @Override public void tick() {
        double dy = m_20184_().f_82480_ - 0.04;
        m_20334_(0, dy * 0.98, 0);
        double y = m_20186_() + dy;
        BlockPos below = BlockPos.containing(m_20185_(), y, m_20189_());
        boolean falling = m_9236_().m_8055_(below).isAir();
        BlockPos landing = below.above();
        m_6034_(m_20185_(), falling ? y : landing.y(), m_20189_());
        f_19789_ = (float) (startPos.y() - m_20186_());
        if (falling) return;
        if (hurtEntities) hurtEntitiesInside();
        if (isRemoved()) return;
        BlockState replaced = m_9236_().m_8055_(landing);
        // This stub places the block over anything at landing; Minecraft drops it as an item where
        // it can't replace or survive.
        m_9236_().m_7731_(landing, blockState, 3);
        discard();
        if (blockState.m_60734_() instanceof FallingBlock block) block.m_48792_(m_9236_(), landing, blockState, replaced, this);
    }

    /** The landing's damage: ceil(fallDistance - 1) blocks at the damage per block, at most the cap. */
    private void hurtEntitiesInside() {
        int blocks = (int) Math.ceil(f_19789_ - 1.0f);
        if (blocks < 0) return;
        DamageSource source = m_9236_().m_269111_().fallingBlock(this);
        float damage = Math.min((int) Math.floor(blocks * fallDamagePerDistance), fallDamageMax);
        for (Entity entity : m_9236_().m_45933_(this, m_20191_())) {
            if (entity instanceof LivingEntity && entity.m_6084_() && !entity.m_5833_() && !(entity instanceof Player p && p.m_7500_())) {
                entity.m_6469_(source, damage);
            }
        }
    }
}
