// Stand-in for Minecraft's ParticleType (not the real class): only what this mod uses.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    /** overrideLimiter only matters to the particle limit, which is not modelled */
    protected ParticleType(boolean overrideLimiter) {}
}
