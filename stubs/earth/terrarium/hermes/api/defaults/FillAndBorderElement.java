// Stand-in for Hermes' FillAndBorderElement.
package earth.terrarium.hermes.api.defaults;

import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;

public abstract class FillAndBorderElement {
    private final String fill;
    private final String border;
    protected int xSurround;
    protected int ySurround;

    protected FillAndBorderElement(Map<String, String> parameters) {
        this.fill = parameters.getOrDefault("fill", "none");
        this.border = parameters.getOrDefault("border", "none");
        this.xSurround = this.ySurround = parameters.containsKey("fill") || parameters.containsKey("border") ? 2 : 0;
    }

    public void drawFillAndBorder(GuiGraphics graphics, int x, int y, int width, int height) {
        if (this.xSurround > 0) {
            graphics.draw("box fill " + this.fill + " border " + this.border, x - this.xSurround, y - this.ySurround, width + this.xSurround * 2, height + this.ySurround * 2);
        }
    }
}
