// Stand-in for Minecraft's ServerLevel (not the real class): a server-side level.
package net.minecraft.server.level;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    /** sendParticles */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Always 1 here; Minecraft returns how many players received them.
        particles.add(new Particle(type, x, y, z, dx, dy, dz, count, speed));
        return 1;
    }

    /** A game tick, then the game's menu sync: each player's open menu sends its data to the client's menu. */
    @Override public void tick() {
        super.tick();
        for (Entity entity : entities()) {
            if (entity instanceof ServerPlayer player && player.containerMenu != null && player.clientMenu != null) player.containerMenu.sendDataTo(player.clientMenu);
        }
    }

    /** getEntity by UUID */
    @Nullable public Entity m_8791_(UUID id) { return entity(id); }
}
