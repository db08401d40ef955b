/*
 * Short-lived client particle that fades fast and stays where it spawns. The constructor sets a
 * size of 0.35, a tick limit f_107225_ of 6 plus m_188503_(4), zero f_107226_, all three motion
 * fields to zero and an alpha of 0.7, and the tick never calls m_6257_. Each m_5989_ call re-picks
 * a sprite, fades near the end, and calls m_107274_ once f_107224_ reaches the limit.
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

public class WindMarkParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected WindMarkParticle(ClientLevel level, double x, double y, double z,
                               double motionX, double motionY, double motionZ, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        this.m_6569_(0.35F);
        this.f_107225_ = this.f_107223_.m_188503_(4) + 6;
        this.f_107226_ = 0.0F;
        this.f_107215_ = 0.0;
        this.f_107216_ = 0.0;
        this.f_107217_ = 0.0;
        this.f_107230_ = 0.7f;
        this.m_108339_(sprites);

    }

    @Override @Nonnull
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5989_() {
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        // The age is compared before the increment. The alpha then loses 0.23 on each of the last
        // 4 ticks, starting from 0.7 and stopping at zero.
        if (this.f_107224_++ < this.f_107225_) {
            this.m_108339_(sprites);
            // With f_107225_ = 6, the fade runs at post-increment ages 3 to 6, giving about 0.47,
            // 0.24, 0.01 and then 0. A limit of 9 gives the same four steps at 6 to 9, because the
            // window counts back from the limit.
            if (this.f_107224_ >= this.f_107225_ - 3) {
                this.f_107230_ = Math.max(0.0F, this.f_107230_ - 0.23F);
            }
        } else {
            this.m_107274_();
        }
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprite;
        public Provider(SpriteSet sprite) { this.sprite = sprite; }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            return new WindMarkParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprite);
        }
    }
}
