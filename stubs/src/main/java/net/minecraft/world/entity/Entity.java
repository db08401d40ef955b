// Stand-in for Minecraft's Entity (not the real class): position, motion, box, UUID, persistent data, removal.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final Level level;
    private final float width, height;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    protected final RandomSource random = RandomSource.create();
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private boolean onGround, shiftKeyDown, invisible;
    private RemovalReason removalReason;
    /** hurtMarked */
    public boolean f_19864_;
    /** fallDistance */
    public float f_19789_;

    protected Entity(Level level, float width, float height) {
        this.level = level;
        this.width = width;
        this.height = height;
    }

    /** level */
    public Level m_9236_() { return level; }
    /** getX */
    public double m_20185_() { return x; }
    /** getY */
    public double m_20186_() { return y; }
    /** getZ */
    public double m_20189_() { return z; }
    /** position */
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    /** blockPosition */
    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    /** getDeltaMovement */
    public Vec3 m_20184_() { return deltaMovement; }
    /** setDeltaMovement */
    public void m_20334_(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }
    /** getUUID */
    public UUID m_20148_() { return uuid; }
    /** setPos */
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /** teleportTo */
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    /** setOnGround */
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
    /** onGround */
    public boolean m_20096_() { return onGround; }
    /** getBoundingBox */
    public AABB m_20191_() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    /** getBbWidth */
    public float m_20205_() { return width; }
    /** getBbHeight */
    public float m_20206_() { return height; }
    /** isShiftKeyDown */
    public boolean m_6144_() { return shiftKeyDown; }
    /** isInvisible */
    public boolean m_20145_() { return invisible; }
    /** isSpectator */
    public boolean m_5833_() { return false; }
    /** isAlive */
    public boolean m_6084_() { return removalReason == null; }
    /** getRandom */
    public RandomSource m_217043_() { return random; }
    /** hurt: plain entities take no damage */
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    /** remove */
    public void m_142687_(RemovalReason reason) { removalReason = reason; }

    /** getLookAngle, from the pitch and yaw */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public CompoundTag getPersistentData() { return persistentData; }
    public void discard() { m_142687_(RemovalReason.DISCARDED); }
    public boolean isRemoved() { return removalReason != null; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public float getYRot() { return yRot; }
    /**
     * Stores the angles as given; Minecraft's setRot takes each modulo 360 and is protected.
     */
    public void setRot(float yRot, float xRot) { this.yRot = yRot; this.xRot = xRot; }

    /** Walking onto the block below calls its stepOn, as moving on the ground does. */
    public void stepOnBlockBelow() {
        BlockPos below = BlockPos.containing(x, y - 0.2, z);
        BlockState state = level.m_8055_(below);
        state.m_60734_().m_141947_(level, below, state, this);
    }

    /**
     * Does nothing here; Minecraft's Entity.tick calls baseTick, which handles fire, water and
     * portal state among others.
     */
    public void tick() {}

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, CHANGED_DIMENSION }
}
