// Stand-in for Minecraft's FluidState (not the real class): only what this mod uses.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid type;

    FluidState(Fluid type) { this.type = type; }

    /** getType */
    public Fluid m_76152_() { return type; }

    public boolean isEmpty() { return type == Fluids.EMPTY; }
}
