// Stand-in for Minecraft's BlockHitResult (not the real class): only what this mod and the host use.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos pos;

    /**
     * inside is dropped here, while Minecraft keeps it for isInside.
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) {
        super(location);
        this.direction = direction;
        this.pos = pos;
    }

    public Direction getDirection() { return direction; }
    public BlockPos getBlockPos() { return pos; }
}
