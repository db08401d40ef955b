// Stand-in for Mojang's BufferBuilder (not the real class): keeps the vertices written into it.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    public record Vertex(double x, double y, double z, int r, int g, int b, int a, float u, float v) {}

    public final List<Vertex> vertices = new ArrayList<>();
    private double x, y, z;
    private int r, g, b, a;
    private float u, v;

    @Override public VertexConsumer m_5483_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; return this; }
    @Override public VertexConsumer m_6122_(int r, int g, int b, int a) { this.r = r; this.g = g; this.b = b; this.a = a; return this; }
    @Override public VertexConsumer m_7421_(float u, float v) { this.u = u; this.v = v; return this; }
    /**
     * Overlay, light and normal are dropped in this stub, unlike Minecraft's builder, which stores
     * them when its vertex format includes them.
     */
    @Override public VertexConsumer m_7122_(int u, int v) { return this; }
    @Override public VertexConsumer m_7120_(int u, int v) { return this; }
    @Override public VertexConsumer m_5601_(float x, float y, float z) { return this; }
    @Override public void m_5752_() { vertices.add(new Vertex(x, y, z, r, g, b, a, u, v)); }
    @Override public void m_7404_(int r, int g, int b, int a) {}
    @Override public void m_141991_() {}
}
