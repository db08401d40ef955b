// Stand-in for Minecraft's PushReaction (not the real class): only what this mod uses.
package net.minecraft.world.level.material;

/**
 * Minecraft's enum also has PUSH_ONLY, which this stub lacks.
 */
public enum PushReaction { NORMAL, DESTROY, BLOCK, IGNORE }
