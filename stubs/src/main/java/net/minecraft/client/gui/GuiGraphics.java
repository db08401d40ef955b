// Stand-in for Minecraft's GuiGraphics (not the real class): keeps each draw call in order.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    /** One draw: a texture blit, a fill, text, an item or a tooltip, with where and how big. */
    public record Draw(String kind, Object what, int x, int y, int width, int height, float u, float v, int textureWidth, int textureHeight) {}

    public final List<Draw> draws = new ArrayList<>();

    /** blit */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        draws.add(new Draw("blit", texture, x, y, width, height, u, v, textureWidth, textureHeight));
    }

    /** renderTooltip with lines */
    public void m_280677_(Font font, List<Component> lines, Optional<TooltipComponent> image, int x, int y) {
        draws.add(new Draw("tooltip", List.copyOf(lines), x, y, 0, 0, 0, 0, 0, 0));
    }

    public void renderTooltip(Font font, ItemStack stack, int x, int y) {
        draws.add(new Draw("tooltip", stack.getTooltipLines(null), x, y, 0, 0, 0, 0, 0, 0));
    }

    public void fillGradient(int x1, int y1, int x2, int y2, int from, int to) {
        // Keeps only the top colour, while Minecraft draws a vertical gradient from it to the
        // bottom one.
        draws.add(new Draw("fill", from, x1, y1, x2 - x1, y2 - y1, 0, 0, 0, 0));
    }

    public void drawString(Font font, Component text, int x, int y) {
        draws.add(new Draw("text", text, x, y, 0, 0, 0, 0, 0, 0));
    }

    public void renderItem(ItemStack stack, int x, int y) {
        draws.add(new Draw("item", stack, x, y, 16, 16, 0, 0, 0, 0));
    }
}
