/*
 * Entity embed that keeps the base entity element's drawing and, when show-name is on, draws a
 * centred caption below it and grows its reported height to fit. The caption is the label
 * parameter if given. Otherwise it is the parsed entity type's display name, or the raw type text
 * when no type was parsed.
 */
package dev.selrirel.heraclesembeds.client.element;

import earth.terrarium.hermes.api.defaults.EntityTagElement;
import earth.terrarium.hermes.api.themes.Theme;
import earth.terrarium.hermes.utils.ElementParsingUtils;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;

public final class EntityEmbedElement extends EntityTagElement {
    private final boolean showName;
    private final Component label;

    public EntityEmbedElement(Map<String, String> rawParameters, boolean defaultShowName) {
        // The nbt alias is applied before the base class reads the parameters, so the base sees
        // nbt as tag. The extra boolean only gives the private constructor a distinct signature.
        this(EmbedParameters.withTagAlias(rawParameters), defaultShowName, true);
    }

    private EntityEmbedElement(Map<String, String> parameters, boolean defaultShowName, boolean normalized) {
        super(parameters);
        final EntityType<?> type = ElementParsingUtils.parseEntityType(parameters, "type", null);
        this.showName = EmbedParameters.booleanValue(parameters, "show-name", defaultShowName);
        this.label = parameters.containsKey("label")
                ? Component.m_237113_(parameters.get("label"))
                : type == null ? Component.m_237113_(parameters.getOrDefault("type", "unknown entity")) : type.m_20676_();
    }

    @Override
    public void render(Theme theme, GuiGraphics graphics, int x, int y, int width, int mouseX, int mouseY, boolean hovered, float partialTicks) {
        super.render(theme, graphics, x, y, width, mouseX, mouseY, hovered, partialTicks);
        if (this.showName) {
            final Font font = Minecraft.m_91087_().f_91062_;
            // This uses the base height rather than this class's getHeight, so the caption sits 2
            // pixels below the entity itself.
            graphics.m_280653_(font, this.label, x + width / 2, y + super.getHeight(width) + 2, 0xFFFFFFFF);
        }
    }

    @Override
    public int getHeight(int width) {
        // Adds the font's line height plus 4, the 2-pixel gap above the caption and 2 below; a
        // 9-pixel line adds 13.
        return super.getHeight(width) + (this.showName ? Minecraft.m_91087_().f_91062_.f_92710_ + 4 : 0);
    }
}
