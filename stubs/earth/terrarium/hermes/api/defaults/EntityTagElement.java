// Stand-in for Hermes' EntityTagElement.
package earth.terrarium.hermes.api.defaults;

import earth.terrarium.hermes.api.TagElement;
import earth.terrarium.hermes.api.themes.Theme;
import earth.terrarium.hermes.utils.ElementParsingUtils;

import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;

public class EntityTagElement implements TagElement {
    private final EntityType<?> type;
    private final CompoundTag tag;

    public EntityTagElement(Map<String, String> parameters) {
        this.type = ElementParsingUtils.parseEntityType(parameters, "type", null);
        this.tag = ElementParsingUtils.parseTag(parameters, "tag", null);
    }

    @Override
    public void render(Theme theme, GuiGraphics graphics, int x, int y, int width, int mouseX, int mouseY, boolean hovered, float partialTicks) {
        // Draws a text label in the entity's box, where Hermes renders the entity itself.
        graphics.draw("entity " + (this.type == null ? "none" : this.type.id()) + (this.tag == null ? "" : " " + this.tag), x, y, width, 40);
    }

    @Override
    public int getHeight(int width) { return 40; }
}
