// Stand-in for Mojang's PoseStack (not the real class): a stack of scales.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new float[] { 1, 1, 1 }); }

    /** pushPose */
    public void m_85836_() { poses.push(poses.peek().clone()); }
    /** popPose */
    public void m_85849_() { poses.pop(); }
    /** scale */
    public void m_85841_(float x, float y, float z) {
        // Keeps a scale only, not Mojang's full matrix.
        float[] pose = poses.peek();
        pose[0] *= x;
        pose[1] *= y;
        pose[2] *= z;
    }

    public float[] scale() { return poses.peek().clone(); }
    public int depth() { return poses.size(); }
}
