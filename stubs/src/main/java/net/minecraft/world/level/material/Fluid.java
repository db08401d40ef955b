// Stand-in for Minecraft's Fluid (not the real class): only what this mod uses.
package net.minecraft.world.level.material;

public class Fluid {
    /**
     * Whatever falling is, the same state comes back; in Minecraft the source state records it.
     */
    private final FluidState source = new FluidState(this);

    /** getSource */
    public FluidState m_76068_(boolean falling) { return source; }
}
