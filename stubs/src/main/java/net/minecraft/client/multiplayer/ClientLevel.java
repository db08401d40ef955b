// Stand-in for Minecraft's ClientLevel (not the real class): a client-side level, whose particles are made through
// the particle engine's providers and ticked with the level.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    /** The particles that are alive in this level. */
    public final List<net.minecraft.client.particle.Particle> liveParticles = new ArrayList<>();

    public ClientLevel() { super(true); }

    /** addParticle: recorded, then made by the provider registered for its type and kept while it lives */
    @Override public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        super.m_7106_(type, x, y, z, dx, dy, dz);
        var particle = Minecraft.m_91087_().particleEngine.createParticle(type, this, x, y, z, dx, dy, dz);
        if (particle != null) liveParticles.add(particle);
    }

    /** A client tick: the level's, then each live particle's; removed particles are dropped. */
    @Override public void tick() {
        super.tick();
        // Minecraft's particle engine, not the level, holds and ticks particles.
        liveParticles.forEach(net.minecraft.client.particle.Particle::m_5989_);
        liveParticles.removeIf(particle -> !particle.isAlive());
    }
}
