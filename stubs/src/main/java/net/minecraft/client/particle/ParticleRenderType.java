// Stand-in for Minecraft's ParticleRenderType (not the real class): only what this mod uses.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    /** PARTICLE_SHEET_TRANSLUCENT */
    ParticleRenderType f_107431_ = new ParticleRenderType() {};
}
