// Stand-in for Minecraft's Mirror (not the real class): only what this mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** getRotation: LEFT_RIGHT turns the Z directions round, FRONT_BACK the X ones */
    public Rotation m_54846_(Direction direction) {
        Direction.Axis axis = direction.m_122434_();
        return (this == LEFT_RIGHT && axis == Direction.Axis.Z) || (this == FRONT_BACK && axis == Direction.Axis.X)
            ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
