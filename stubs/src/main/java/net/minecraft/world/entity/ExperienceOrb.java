// Stand-in for Minecraft's ExperienceOrb (not the real class): an orb worth some experience.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    private final int value;

    public ExperienceOrb(ServerLevel level, double x, double y, double z, int value) {
        super(level, 0.5f, 0.5f);
        m_6034_(x, y, z);
        this.value = value;
    }

    /** award: one orb with the whole amount */
    public static void m_147082_(ServerLevel level, Vec3 pos, int amount) {
        // Always one orb; Minecraft splits the amount into several.
        if (amount > 0) level.m_7967_(new ExperienceOrb(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, amount));
    }

    /** getValue */
    public int m_20801_() { return value; }
}
