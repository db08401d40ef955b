// Stand-in for Minecraft's SimpleWaterloggedBlock (not the real class): a marker here.
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {
}
