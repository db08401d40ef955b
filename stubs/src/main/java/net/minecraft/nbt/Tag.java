// Stand-in for Minecraft's NBT Tag (not the real class): only what this mod uses.
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
