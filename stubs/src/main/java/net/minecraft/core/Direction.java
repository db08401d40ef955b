// Stand-in for Minecraft's Direction (not the real class): only what this mod and the host use.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    public final int x, y, z;
    private final int data2d;

    Direction(int x, int y, int z, int data2d) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.data2d = data2d;
    }

    /** getOpposite */
    public Direction m_122424_() {
        return switch (this) {
            case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH; case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST;
        };
    }

    /** getAxis */
    public Axis m_122434_() { return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z; }

    public Direction getClockWise() {
        // Here and in getCounterClockWise, UP and DOWN return themselves; Minecraft throws.
        return switch (this) { case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH; default -> this; };
    }

    public Direction getCounterClockWise() { return m_122434_() == Axis.Y ? this : getClockWise().m_122424_(); }

    /** The horizontal direction a yaw in degrees looks at (0 is south, 90 west). */
    public static Direction fromYRot(double yRot) {
        int value = (int) Math.floor(yRot / 90.0 + 0.5) & 3;
        for (Direction d : values()) if (d.data2d == value) return d;
        throw new IllegalStateException();
    }

    @Override public String m_7912_() { return name().toLowerCase(); }

    public enum Axis { X, Y, Z }
}
