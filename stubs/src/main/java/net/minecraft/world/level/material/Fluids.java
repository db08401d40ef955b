// Stand-in for Minecraft's Fluids (not the real class): only what this mod uses.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid EMPTY = new Fluid();
    /** WATER */
    public static final FlowingFluid f_76193_ = new FlowingFluid(5);
}
