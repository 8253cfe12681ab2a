/*
 * Item embed that builds a stack from the tag's id, count and optional tag data, then draws it
 * scaled inside the base element's fill and border, optionally followed by a name. The render and
 * getHeight methods must agree on layout: both take the icon size from scale and add the surround
 * padding on each side. A tooltip for the stack is requested only while the mouse is over the icon
 * square.
 */
package dev.selrirel.heraclesembeds.client.element;

import com.teamresourceful.resourcefullib.client.utils.ScreenUtils;

import earth.terrarium.hermes.api.Alignment;
import earth.terrarium.hermes.api.TagElement;
import earth.terrarium.hermes.api.defaults.FillAndBorderElement;
import earth.terrarium.hermes.api.themes.Theme;
import earth.terrarium.hermes.utils.ElementParsingUtils;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class ItemEmbedElement extends FillAndBorderElement implements TagElement {
    private final ItemStack stack;
    private final float scale;
    private final Alignment alignment;
    private final boolean showName;
    private final boolean showTooltip;
    private final Component label;

    public ItemEmbedElement(Map<String, String> rawParameters) {
        // The nbt alias is applied before the base class reads the map; the boolean only separates
        // the private constructor's signature.
        this(EmbedParameters.withTagAlias(rawParameters), true);
    }

    private ItemEmbedElement(Map<String, String> parameters, boolean normalized) {
        super(parameters);
        final Item item = ElementParsingUtils.parseItem(parameters, "id", Items.f_41852_);
        final CompoundTag tag = ElementParsingUtils.parseTag(parameters, "tag", null);

        // The count is limited to 1..99, so 0 becomes 1 and 500 becomes 99. Tag data is applied
        // only when it parsed.
        this.stack = new ItemStack(item, EmbedParameters.intValue(parameters, "count", 1, 1, 99));
        if (tag != null) {
            this.stack.m_41751_(tag);
        }

        // The scale is limited to 0.5..4, which keeps the icon between 8 and 64 pixels.
        this.scale = EmbedParameters.floatValue(parameters, "scale", 1.0F, 0.5F, 4.0F);
        this.alignment = ElementParsingUtils.parseAlignment(parameters, "align", Alignment.MIDDLE);
        this.showName = EmbedParameters.booleanValue(parameters, "show-name", false);
        this.showTooltip = EmbedParameters.booleanValue(parameters, "tooltip", true);
        // Without a label, the stack's own name is used, taken after the tag data is applied.
        this.label = parameters.containsKey("label")
                ? Component.m_237113_(parameters.get("label"))
                : this.stack.m_41786_();
    }

    @Override
    public void render(Theme theme, GuiGraphics graphics, int x, int y, int width, int mouseX, int mouseY, boolean hovered, float partialTicks) {
        final Font font = Minecraft.m_91087_().f_91062_;
        // The size is rounded up, so a scale of 1.3 gives 20.8, which becomes 21 pixels.
        final int iconSize = Mth.m_14167_(16 * this.scale);
        // The 4 pixels are the gap between icon and text, matching the text's x offset further
        // down.
        final int labelWidth = this.showName ? font.m_92852_(this.label) + 4 : 0;
        final int contentWidth = iconSize + labelWidth;
        final int contentHeight = Math.max(iconSize, this.showName ? font.f_92710_ : 0);

        // The offset is computed for the content plus both side paddings, and then the left
        // padding is added back, so the content starts inside the surround.
        final int contentX = x + this.xSurround + Alignment.getOffset(width, contentWidth + this.xSurround * 2, this.alignment);
        final int contentY = y + this.ySurround;
        this.drawFillAndBorder(graphics, contentX, contentY, contentWidth, contentHeight);

        // The pose is popped in a finally block so the translate and scale never carry over to
        // later drawing, even if item drawing throws.
        graphics.m_280168_().m_85836_();
        try {
            // The icon is centred vertically when the text line is taller, e.g. a content height
            // of 9 with an 8-pixel icon moves it down half a pixel.
            graphics.m_280168_().m_252880_(contentX, contentY + (contentHeight - iconSize) / 2F, 0);
            graphics.m_280168_().m_85841_(this.scale, this.scale, 1);
            // Drawing at 0,0 after the translate makes the scale apply from the content's top-left
            // corner.
            graphics.m_280203_(this.stack, 0, 0);
            graphics.m_280370_(font, this.stack, 0, 0);
        } finally {
            graphics.m_280168_().m_85849_();
        }

        if (this.showName) {
            graphics.m_280614_(font, this.label, contentX + iconSize + 4, contentY + (contentHeight - font.f_92710_) / 2, 0xFFFFFFFF, true);
        }

        // The hit test uses the scaled icon size, so the hover area matches the drawn icon, and
        // the label does not trigger it.
        final boolean iconHovered = hovered && mouseX >= contentX && mouseX < contentX + iconSize && mouseY >= contentY && mouseY < contentY + iconSize;
        // Empty stacks get no tooltip.
        if (this.showTooltip && iconHovered && !this.stack.m_41619_()) {
            ScreenUtils.setTooltip(this.stack);
        }
    }

    @Override
    public int getHeight(int width) {
        final Font font = Minecraft.m_91087_().f_91062_;
        final int iconSize = Mth.m_14167_(16 * this.scale);
        // Matches the contentHeight in render, plus the top and bottom surround.
        return Math.max(iconSize, this.showName ? font.f_92710_ : 0) + this.ySurround * 2;
    }
}
