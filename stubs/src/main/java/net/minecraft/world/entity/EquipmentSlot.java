// Stand-in for Minecraft's EquipmentSlot (not the real class): only what this mod uses.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
