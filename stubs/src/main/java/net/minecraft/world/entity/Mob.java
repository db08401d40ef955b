// Stand-in for Minecraft's Mob (not the real class): a plain living creature to test against.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Concrete here, unlike Minecraft's Mob, which is abstract.
 */
public class Mob extends LivingEntity {
    public Mob(Level level) { super(level, 0.6f, 1.95f); }
}
