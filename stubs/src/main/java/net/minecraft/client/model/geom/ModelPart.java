// Stand-in for Minecraft's ModelPart (not the real class): one quad of a given size, scaled by the pose.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class ModelPart {
    private final float width, height;

    public ModelPart(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** render: its quad with texture coordinates 0 to 1 */
    public void m_104306_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        float[] s = pose.scale();
        float[][] corners = { { 0, 0 }, { 1, 0 }, { 1, 1 }, { 0, 1 } };
        for (float[] c : corners) {
            // Draws one flat quad, not Minecraft's cubes and children.
            consumer.vertex(c[0] * width * s[0], c[1] * height * s[1], 0, r, g, b, a, c[0], c[1], overlay, light, 0, 0, 1);
        }
    }
}
