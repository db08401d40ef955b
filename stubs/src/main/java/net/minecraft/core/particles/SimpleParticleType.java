// Stand-in for Minecraft's SimpleParticleType (not the real class): only what this mod uses.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    private final String name;

    public SimpleParticleType(boolean overrideLimiter) { this(overrideLimiter, null); }

    SimpleParticleType(boolean overrideLimiter, String name) {
        super(overrideLimiter);
        this.name = name;
    }

    @Override public SimpleParticleType getType() { return this; }
    @Override public String toString() { return name != null ? name : super.toString(); }
}
