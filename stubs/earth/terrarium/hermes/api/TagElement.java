// Stand-in for Hermes' TagElement.
package earth.terrarium.hermes.api;

import earth.terrarium.hermes.api.themes.Theme;

import net.minecraft.client.gui.GuiGraphics;

public interface TagElement {
    void render(Theme theme, GuiGraphics graphics, int x, int y, int width, int mouseX, int mouseY, boolean hovered, float partialTicks);

    int getHeight(int width);
}
