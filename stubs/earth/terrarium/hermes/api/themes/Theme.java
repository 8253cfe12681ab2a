// Stand-in for Hermes' Theme.
package earth.terrarium.hermes.api.themes;

import net.minecraft.client.gui.GuiGraphics;

/**
 * Labelled boxes here, where Hermes draws theme textures.
 */
public class Theme {
    public void drawCraftingBackground(GuiGraphics graphics, int x, int y, int width, int height) { graphics.draw("crafting background", x, y, width, height); }
    public void drawSlot(GuiGraphics graphics, int x, int y, boolean hovered) { graphics.draw(hovered ? "slot hovered" : "slot", x, y, 18, 18); }
    public void drawArrow(GuiGraphics graphics, int x, int y) { graphics.draw("arrow", x, y, 22, 18); }
}
