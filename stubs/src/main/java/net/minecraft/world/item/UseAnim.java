// Stand-in for Minecraft's UseAnim (not the real class): only what this mod uses.
package net.minecraft.world.item;

public enum UseAnim { NONE, EAT, DRINK, BLOCK, BOW, SPEAR, CROSSBOW, SPYGLASS }
