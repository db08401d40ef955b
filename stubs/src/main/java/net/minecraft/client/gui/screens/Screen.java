// Stand-in for Minecraft's Screen (not the real class): only what this mod and the host use.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    /** Stands in for the keyboard: whether a shift key is held. */
    public static boolean shiftDown;

    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;

    protected Screen(Component title) { this.title = title; }

    /** hasShiftDown */
    public static boolean m_96638_() { return shiftDown; }

    public Component getTitle() { return title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.f_91062_;
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() {}

    /** render */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {}

    /** renderBackground: the dark gradient behind a menu */
    public void m_280273_(GuiGraphics graphics) { graphics.fillGradient(0, 0, width, height, 0xC0101010, 0xD0101010); }
}
