/*
 * Draws the AncientSandstonePotMenu screen from three textures: a 176 by 166 background, a heat
 * icon shown only while f_97732_.isHeated() is true, and a progress strip whose drawn width comes
 * from getCookProgressionScaled(). Each one is placed relative to f_97735_ and f_97736_, so the
 * icon and strip stay fixed against the background.
 */
package com.dalranex.client.gui;

import com.dalranex.block.entity.container.AncientSandstonePotMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class AncientSandstonePotScreen extends AbstractContainerScreen<AncientSandstonePotMenu> {
    private static final ResourceLocation BACKGROUND =
            new ResourceLocation("dalranex", "textures/gui/ancient_sandstone_pot_gui.png");
    private static final ResourceLocation HEAT =
            new ResourceLocation("dalranex", "textures/gui/on_fire.png");
    private static final ResourceLocation PROGRESS =
            new ResourceLocation("dalranex", "textures/gui/remaining_time.png");

    /**
     * Each value serves both as the drawn size and as the declared texture size in m_7286_, and
     * the constructor also copies them into f_97726_ and f_97727_.
     */
    private static final int TEX_W = 176;
    private static final int TEX_H = 166;

    /**
     * Heat icon offset from f_97735_ and f_97736_; its width and height equal the declared size of
     * its texture.
     */
    private static final int HEAT_X = 47;
    private static final int HEAT_Y = 55;
    private static final int HEAT_W = 17;
    private static final int HEAT_H = 15;

    private static final int PROGRESS_X = 89;
    private static final int PROGRESS_Y = 25;
    private static final int PROGRESS_W = 24;
    private static final int PROGRESS_H = 17;

    public AncientSandstonePotScreen(AncientSandstonePotMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.f_97726_ = TEX_W;
        this.f_97727_ = TEX_H;
        this.f_97728_ = 28;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTicks) {
        // The dimmed background is drawn before the super call and the tooltip after it, so the
        // first lies beneath the slots and the second above them.
        this.m_280273_(g);
        super.m_88315_(g, mouseX, mouseY, partialTicks);
        this.m_280072_(g, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partialTicks, int mouseX, int mouseY) {
        g.m_280163_(BACKGROUND, this.f_97735_, this.f_97736_, 0, 0, TEX_W, TEX_H, TEX_W, TEX_H);

        if (this.f_97732_.isHeated()) {
            g.m_280163_(HEAT, this.f_97735_ + HEAT_X, this.f_97736_ + HEAT_Y, 0, 0, HEAT_W, HEAT_H, HEAT_W, HEAT_H);
        }

        // The strip is drawn w + 1 wide from its left edge against a 24-wide texture, so w = 11
        // shows the left 12 columns and w = 23 shows all 24, while the height is always the full
        // 17.
        int w = this.f_97732_.getCookProgressionScaled();
        g.m_280163_(PROGRESS,
                this.f_97735_ + PROGRESS_X,
                this.f_97736_ + PROGRESS_Y,
                0, 0,
                w + 1, PROGRESS_H,
                PROGRESS_W, PROGRESS_H);
    }
}
