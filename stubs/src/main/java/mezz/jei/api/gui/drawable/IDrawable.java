// Stand-in for JEI's IDrawable (not the real class): only what this mod uses.
package mezz.jei.api.gui.drawable;

import net.minecraft.client.gui.GuiGraphics;

public interface IDrawable {
    int getWidth();
    int getHeight();
    void draw(GuiGraphics graphics, int x, int y);
}
