// Stand-in for Minecraft's MapColor (not the real class): the colours this mod names.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor f_283818_ = new MapColor();
    public static final MapColor f_283861_ = new MapColor();
    public static final MapColor f_283907_ = new MapColor();
}
