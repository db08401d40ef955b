// Stand-in for Minecraft's HitResult (not the real class): only what this mod uses.
package net.minecraft.world.phys;

public abstract class HitResult {
    /**
     * The location is dropped, while Minecraft keeps it for getLocation.
     */
    protected HitResult(Vec3 location) {}
}
