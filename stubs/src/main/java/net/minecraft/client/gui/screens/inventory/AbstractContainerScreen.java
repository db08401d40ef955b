// Stand-in for Minecraft's AbstractContainerScreen (not the real class): centred on the screen, renders its
// background through renderBg, then its labels, and a tooltip for the slot under the mouse.
package net.minecraft.client.gui.screens.inventory;

import javax.annotation.Nullable;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    /** menu */
    protected final T f_97732_;
    /** imageWidth */
    protected int f_97726_ = 176;
    /** imageHeight */
    protected int f_97727_ = 166;
    /** titleLabelX */
    protected int f_97728_ = 8;
    protected int titleLabelY = 6;
    /** leftPos */
    protected int f_97735_;
    /** topPos */
    protected int f_97736_;
    @Nullable protected Slot hoveredSlot;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    @Override protected void init() {
        f_97735_ = (width - f_97726_) / 2;
        f_97736_ = (height - f_97727_) / 2;
    }

    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        m_7286_(graphics, partialTicks, mouseX, mouseY);
        hoveredSlot = null;
        // Minecraft skips inactive slots when finding the hovered one, but this loop does not.
        for (Slot slot : f_97732_.f_38839_) {
            int x = f_97735_ + slot.x, y = f_97736_ + slot.y;
            if (mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17) hoveredSlot = slot;
        }
        // Only the title is drawn; Minecraft also draws the inventory label.
        graphics.drawString(font, title, f_97735_ + f_97728_, f_97736_ + titleLabelY);
    }

    /** renderBg */
    protected abstract void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY);

    /** renderTooltip: the item under the mouse, when nothing is carried */
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        if (f_97732_.getCarried().m_41619_() && hoveredSlot != null && hoveredSlot.m_6657_()) {
            graphics.renderTooltip(font, hoveredSlot.m_7993_(), mouseX, mouseY);
        }
    }

    public int getImageWidth() { return f_97726_; }
    public int getImageHeight() { return f_97727_; }
    public int getGuiLeft() { return f_97735_; }
    public int getGuiTop() { return f_97736_; }
}
