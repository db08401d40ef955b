// Stand-in for Minecraft's OverlayTexture (not the real class): only what this mod uses.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** NO_OVERLAY */
    public static final int f_118083_ = 10 << 16;
}
