// Stand-in for Minecraft's Rarity (not the real class): only what this mod uses.
package net.minecraft.world.item;

public enum Rarity { COMMON, UNCOMMON, RARE, EPIC }
