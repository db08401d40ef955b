// Stand-in for Minecraft's Shapes (not the real class): only what this mod uses.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;

public class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());

    /** empty */
    public static VoxelShape m_83040_() { return EMPTY; }

    /** box */
    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2)));
    }

    /** or */
    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) { return m_83124_(a, b); }

    /** or, of many */
    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) {
        // Boxes are only appended, not merged as in Minecraft, so toAabbs may list overlapping
        // boxes.
        List<AABB> boxes = new ArrayList<>(first.toAabbs());
        for (VoxelShape shape : others) boxes.addAll(shape.toAabbs());
        return new VoxelShape(boxes);
    }
}
