/*
 * Recipe embed that looks up a recipe by id in the client world's recipe manager on every render.
 * It draws the recipe as a card: an ingredient grid with the chosen column count, an arrow and an
 * output slot, with an optional title above. The height depends on the row count, which is known
 * only once the recipe is found, so render stores it in lastRows and getHeight reads it. A missing
 * recipe or world draws a red message instead, and hovered slots request a tooltip for the stack
 * shown.
 */
package dev.selrirel.heraclesembeds.client.element;

import com.teamresourceful.resourcefullib.client.utils.ScreenUtils;

import earth.terrarium.hermes.api.Alignment;
import earth.terrarium.hermes.api.TagElement;
import earth.terrarium.hermes.api.themes.Theme;
import earth.terrarium.hermes.utils.ElementParsingUtils;

import java.util.List;
import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public final class RecipeEmbedElement implements TagElement {
    private final ResourceLocation id;
    private final int columns;
    private final Alignment alignment;
    private final boolean showName;
    private final String customLabel;
    // Row count from the last render, used by getHeight.
    private int lastRows = 1;

    public RecipeEmbedElement(Map<String, String> parameters) {
        this.id = ElementParsingUtils.parseResourceLocation(parameters, "id", null);
        // The column count is limited to 1..5 and defaults to 3.
        this.columns = EmbedParameters.intValue(parameters, "grid-width", 3, 1, 5);
        this.alignment = ElementParsingUtils.parseAlignment(parameters, "align", Alignment.MIDDLE);
        this.showName = EmbedParameters.booleanValue(parameters, "show-name", true);
        this.customLabel = parameters.get("label");
    }

    @Override
    public void render(Theme theme, GuiGraphics graphics, int x, int y, int width, int mouseX, int mouseY, boolean hovered, float partialTicks) {
        final Font font = Minecraft.m_91087_().f_91062_;
        final Recipe<?> recipe = this.getRecipe();
        final int titleHeight = this.showName ? font.f_92710_ + 4 : 0;

        if (recipe == null) {
            this.lastRows = 1;
            // A null id shows a placeholder in the message instead of failing.
            final Component missing = Component.m_237110_("gui.heracles_embeds.recipe_missing", this.id == null ? "<missing id>" : this.id.toString());
            graphics.m_280653_(font, missing, x + width / 2, y + 2, 0xFFFF5555);
            return;
        }

        final List<Ingredient> ingredients = recipe.m_7527_();
        // Rows are the ingredient count divided by the columns, rounded up, with at least one: 9
        // ingredients in 3 columns give 3 rows, 4 give 2, and 0 give 1.
        this.lastRows = Math.max(1, Mth.m_14167_(ingredients.size() / (float) this.columns));
        final int gridWidth = this.columns * 18;
        final int gridHeight = this.lastRows * 18;
        // The width sums 5-pixel margins, 18 pixels per column, 22 for the arrow and an 18-pixel
        // output slot; with 3 columns it is 5+54+5+22+5+18+5 = 114.
        final int cardWidth = 5 + gridWidth + 5 + 22 + 5 + 18 + 5;
        final int cardHeight = gridHeight + 10;
        final int cardX = x + Alignment.getOffset(width, cardWidth, this.alignment);
        // The card starts one pixel below the title area. The 12 pixels getHeight adds cover this
        // pixel, the card's 10 pixels of margin and one spare.
        final int cardY = y + titleHeight + 1;

        if (this.showName) {
            graphics.m_280653_(font, this.getLabel(recipe), x + width / 2, y + 1, 0xFFFFFFFF);
        }

        theme.drawCraftingBackground(graphics, cardX, cardY, cardWidth, cardHeight);

        // Every cell of the full grid gets a slot background, even past the last ingredient, so
        // the grid stays rectangular; only cells with an ingredient draw an item.
        final int slots = this.columns * this.lastRows;
        for (int i = 0; i < slots; i++) {
            final int row = i / this.columns;
            final int column = i % this.columns;
            final int slotX = cardX + 5 + column * 18;
            final int slotY = cardY + 5 + row * 18;
            final boolean slotHovered = isHovered(hovered, mouseX, mouseY, slotX, slotY);
            theme.drawSlot(graphics, slotX, slotY, slotHovered);
            if (i < ingredients.size()) {
                // Items sit one pixel inside the 18-pixel slot.
                this.renderIngredient(graphics, ingredients.get(i), slotX + 1, slotY + 1, slotHovered);
            }
        }

        // The arrow starts after the grid's 5-pixel left margin and a 5-pixel gap. Its y centres
        // an 18-pixel band on the grid, e.g. with 3 rows it is cardY + 5 + 27 - 9 = cardY + 23.
        theme.drawArrow(graphics, cardX + 10 + gridWidth, cardY + 5 + gridHeight / 2 - 9);

        final int outputSlotX = cardX + 5 + gridWidth + 5 + 22 + 5;
        final int outputSlotY = cardY + 5 + gridHeight / 2 - 9;
        final boolean outputHovered = isHovered(hovered, mouseX, mouseY, outputSlotX, outputSlotY);
        theme.drawSlot(graphics, outputSlotX, outputSlotY, outputHovered);
        // Reading the result needs registry access, which is taken from the connection when one
        // exists.
        final ItemStack output = recipe.m_8043_(this.registryAccess());
        this.renderStack(graphics, output, outputSlotX + 1, outputSlotY + 1, outputHovered);
    }

    /**
     * Prefers the label parameter. Otherwise it builds a translated title from the result's name
     * and the recipe id, or shows just the id when the result is empty.
     */
    private Component getLabel(Recipe<?> recipe) {
        if (this.customLabel != null) {
            return Component.m_237113_(this.customLabel);
        }
        final ItemStack result = recipe.m_8043_(this.registryAccess());
        if (!result.m_41619_()) {
            return Component.m_237110_("gui.heracles_embeds.recipe_title", result.m_41786_(), this.id == null ? "unknown" : this.id.toString());
        }
        return Component.m_237113_(this.id == null ? "Unknown recipe" : this.id.toString());
    }

    // Cycles through the ingredient's choices once per second.
    private void renderIngredient(GuiGraphics graphics, Ingredient ingredient, int x, int y, boolean hovered) {
        // Nothing is drawn for an empty ingredient or for one with no item choices.
        if (ingredient.m_43947_()) {
            return;
        }
        final ItemStack[] stacks = ingredient.m_43908_();
        if (stacks.length == 0) {
            return;
        }
        // The index advances with each whole second of the millisecond clock, e.g. with 3 choices
        // at 7500 ms it is 7 % 3 = 1.
        final int index = (int) ((Util.m_137550_() / 1000L) % stacks.length);
        this.renderStack(graphics, stacks[index], x, y, hovered);
    }

    private void renderStack(GuiGraphics graphics, ItemStack stack, int x, int y, boolean hovered) {
        if (stack.m_41619_()) {
            return;
        }
        graphics.m_280480_(stack, x, y);
        graphics.m_280370_(Minecraft.m_91087_().f_91062_, stack, x, y);
        if (hovered) {
            ScreenUtils.setTooltip(stack);
        }
    }

    /**
     * Checks the 18-pixel slot square, and only while the whole element is hovered; the right and
     * bottom edges are excluded.
     */
    private static boolean isHovered(boolean documentHovered, int mouseX, int mouseY, int x, int y) {
        return documentHovered && mouseX >= x && mouseX < x + 18 && mouseY >= y && mouseY < y + 18;
    }

    private RegistryAccess registryAccess() {
        final Minecraft minecraft = Minecraft.m_91087_();
        // With no connection it falls back to the RegistryAccess constant, so result lookups still
        // get a registry.
        return minecraft.m_91403_() == null ? RegistryAccess.f_243945_ : minecraft.m_91403_().m_105152_();
    }

    private Recipe<?> getRecipe() {
        final Minecraft minecraft = Minecraft.m_91087_();
        // Returns null when there is no id or no loaded world, and render treats that as a missing
        // recipe.
        if (this.id == null || minecraft.f_91073_ == null) {
            return null;
        }
        return minecraft.f_91073_.m_7465_().m_44043_(this.id).orElse(null);
    }

    @Override
    public int getHeight(int width) {
        final int titleHeight = this.showName ? Minecraft.m_91087_().f_91062_.f_92710_ + 4 : 0;
        // Because this reads lastRows, the height assumes one row before the first render or after
        // a failed lookup, and it can grow on the render after the recipe resolves.
        return titleHeight + this.lastRows * 18 + 12;
    }
}
