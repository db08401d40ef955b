// Stand-in for Minecraft's FlowingFluid (not the real class): only what this mod uses.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelAccessor;

public class FlowingFluid extends Fluid {
    private final int tickDelay;

    FlowingFluid(int tickDelay) { this.tickDelay = tickDelay; }

    /** getTickDelay */
    public int m_6718_(LevelAccessor level) { return tickDelay; }
}
