// Stand-in for Minecraft's Particle (not the real class): position, motion, age and alpha; by default it falls
// and slows, and is removed at the end of its life.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel level;
    /** xo, yo, zo */
    protected double f_107209_, f_107210_, f_107211_;
    /** x, y, z */
    protected double f_107212_, f_107213_, f_107214_;
    /** xd, yd, zd */
    protected double f_107215_, f_107216_, f_107217_;
    /** random */
    protected final RandomSource f_107223_ = RandomSource.create();
    /** age */
    protected int f_107224_;
    /** lifetime */
    protected int f_107225_;
    /** gravity */
    protected float f_107226_;
    /** alpha */
    protected float f_107230_ = 1.0f;
    protected float quadSize = 0.1f;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        f_107209_ = f_107212_ = x;
        f_107210_ = f_107213_ = y;
        f_107211_ = f_107214_ = z;
        f_107225_ = (int) (4.0f / (f_107223_.m_188501_() * 0.9f + 0.1f));
    }

    /** getRenderType */
    public abstract ParticleRenderType m_7556_();

    /** scale */
    public Particle m_6569_(float scale) { quadSize *= scale; return this; }

    /** move: no collisions in the stand-in */
    public void m_6257_(double dx, double dy, double dz) {
        f_107212_ += dx;
        f_107213_ += dy;
        f_107214_ += dz;
    }

    /** remove */
    public void m_107274_() { removed = true; }

    /** tick */
    public void m_5989_() {
        f_107209_ = f_107212_;
        f_107210_ = f_107213_;
        f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) {
            m_107274_();
            return;
        }
        f_107216_ -= 0.04 * f_107226_;
        m_6257_(f_107215_, f_107216_, f_107217_);
        // The drag is a fixed 0.98 here, while Minecraft reads a friction field and also slows
        // particles resting on the ground.
        f_107215_ *= 0.98;
        f_107216_ *= 0.98;
        f_107217_ *= 0.98;
    }

    public boolean isAlive() { return !removed; }
    public double x() { return f_107212_; }
    public double y() { return f_107213_; }
    public double z() { return f_107214_; }
    public int age() { return f_107224_; }
    public int lifetime() { return f_107225_; }
    public float alpha() { return f_107230_; }
    public float quadSize() { return quadSize; }
}
