/*
 * Draws a steam puff that its Provider builds for the registered steam type. The constructor sets
 * half size, a random lifetime and a small random drift around the given motion, with the upward
 * part always positive. Each tick saves the previous position, moves, slows all motion by 4% and
 * fades the alpha toward zero, and the particle removes itself once its age passes its lifetime.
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
 * Soft puff of steam: it always drifts upward, slows a little each tick and fades out over its
 * life of 20 to 29 ticks.
 */
public class SteamParticle extends TextureSheetParticle {
    private static final float START_ALPHA = 0.6F;
    private final SpriteSet sprites;

    protected SteamParticle(ClientLevel level, double x, double y, double z,
                            double motionX, double motionY, double motionZ, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        this.m_6569_(0.5F);
        // Adds a random value from 0 to 9 to 20, giving a lifetime of 20 to 29 ticks.
        this.f_107225_ = this.f_107223_.m_188503_(10) + 20;
        this.f_107226_ = 0.0F;
        // The upward part is lifted by at least 0.02, so the puff rises even when spawned still.
        this.f_107215_ = motionX + (this.f_107223_.m_188500_() - 0.5) * 0.01;
        // Example: the pot spawns puffs at 0.04, so they start rising at 0.06 to 0.07.
        this.f_107216_ = Math.abs(motionY) + 0.02 + this.f_107223_.m_188500_() * 0.01;
        this.f_107217_ = motionZ + (this.f_107223_.m_188500_() - 0.5) * 0.01;
        this.f_107230_ = START_ALPHA;
        this.m_108339_(sprites);
    }

    @Override @Nonnull
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5989_() {
        // The previous position lets rendering interpolate between ticks.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        // Age goes up after the comparison, so a particle with a lifetime of 20 moves 20 times and
        // is removed on the next tick.
        if (this.f_107224_++ < this.f_107225_) {
            this.m_108339_(sprites);
            this.f_107212_ += this.f_107215_;
            this.f_107213_ += this.f_107216_;
            this.f_107214_ += this.f_107217_;
            // Multiplying by 0.96 each tick slows the puff but never turns it around.
            this.f_107215_ *= 0.96;
            this.f_107216_ *= 0.96;
            this.f_107217_ *= 0.96;
            // Example: at age 10 of 20 the alpha is 0.6 × 0.5 = 0.3.
            this.f_107230_ = START_ALPHA * (1.0F - (float) this.f_107224_ / this.f_107225_);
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
            // Every particle from this provider shares its single sprite set.
            return new SteamParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, sprite);
        }
    }
}
