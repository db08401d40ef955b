// Stand-in for Minecraft's ParticleOptions (not the real class): what a particle is sent as.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
