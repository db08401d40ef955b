/*
 * Client cloud particle that drifts from its spawn velocity. The constructor sets a size of 0.45,
 * a tick limit f_107225_ of 22 plus m_188503_(16), zero f_107226_, a starting alpha of 0.35, and
 * motion equal to the given velocity plus a small random term. Each m_5989_ call advances
 * f_107224_, re-picks a sprite, moves by the stored motion, and calls m_107274_ once the limit is
 * reached. Provider builds one particle per spawn request.
 */
package com.dalranex.client.particle;

import javax.annotation.Nonnull;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Cloud particle that re-picks its sprite every tick and lowers its alpha over its last ticks
 * before removal.
 */
public class WhirlwindCloudParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected WhirlwindCloudParticle(ClientLevel level, double x, double y, double z,
                                     double motionX, double motionY, double motionZ, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        this.m_6569_(0.45F);
        this.f_107225_ = this.f_107223_.m_188503_(16) + 22;
        this.f_107226_ = 0.0F;
        // For x and z, 0.5 is taken from the random value before it is scaled by 0.03, while y
        // scales it by 0.01 with no shift.
        this.f_107215_ = motionX + (this.f_107223_.m_188500_() - 0.5) * 0.03;
        this.f_107216_ = motionY + this.f_107223_.m_188500_() * 0.01;
        this.f_107217_ = motionZ + (this.f_107223_.m_188500_() - 0.5) * 0.03;
        this.f_107230_ = 0.35f;
        this.m_108339_(sprites);
    }

    @Override @Nonnull
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5989_() {
        // Copies f_107212_ to f_107214_ into f_107209_ to f_107211_ before m_6257_ runs, so the
        // latter keep the values from the start of this tick.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        // The comparison uses the age from before the increment. The fade branch then sees the new
        // age, so 0.35 drops by 0.03 on each of the last 13 ticks, stopping at zero.
        if (this.f_107224_++ < this.f_107225_) {
            this.m_108339_(sprites);
            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
            // With f_107225_ = 22, this holds for post-increment f_107224_ values 10 through 22.
            // The alpha is about 0.02 after eleven fading ticks and is clamped to 0 on the
            // twelfth, where it stays.
            if (this.f_107224_ >= this.f_107225_ - 12) {
                this.f_107230_ = Math.max(0.0F, this.f_107230_ - 0.03F);
            }
        } else {
            this.m_107274_();
        }
    }

    /**
     * Passes the position and speeds straight through, and every particle it makes gets the one
     * SpriteSet given at construction.
     */
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprite;
        public Provider(SpriteSet sprite) { this.sprite = sprite; }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            return new WhirlwindCloudParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprite);
        }
    }
}
