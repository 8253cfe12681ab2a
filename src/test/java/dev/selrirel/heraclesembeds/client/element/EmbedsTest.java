/*
 * Runs the mod end to end and checks what it prints. Before the tests, start writes two quest
 * files and passes them to the launcher, which loads the mod with its mixins and renders each
 * quest. Every printed line is kept in out for the job tests to search. The rule tests build embed
 * elements directly and check the draw lines, tooltips and heights captured from one render.
 */
package dev.selrirel.heraclesembeds.client.element;

import static dev.selrirel.heraclesembeds.client.element.EmbedParameters.*;
import static org.junit.jupiter.api.Assertions.*;

import earth.terrarium.hermes.api.TagElement;
import earth.terrarium.hermes.api.themes.Theme;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import launcher.Launcher;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

class EmbedsTest {
    private static List<String> out;

    private static List<String> capture(Executable code) throws Throwable {
        final PrintStream stdout = System.out;
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is global, so everything printed while code runs is caught here; the finally
        // restores it even when code throws.
        System.setOut(new PrintStream(printed));
        try {
            code.execute();
        } finally {
            System.setOut(stdout);
        }
        return printed.toString().lines().toList();
    }

    private static List<String> render(TagElement element, int mouseX, int mouseY) throws Throwable {
        // A new GuiGraphics each time starts the pose at offset 0,0 and scale 1, and the element
        // is drawn at 0,0, 200 px wide, with hovered true.
        return capture(() -> element.render(new Theme(), new GuiGraphics(), 0, 0, 200, mouseX, mouseY, true, 0));
    }

    // The jobs, through the start: the mod found and loaded, its mixins applied, quest files rendered.
    @BeforeAll
    static void start(@TempDir Path dir) throws Throwable {
        final Path boss = Files.writeString(dir.resolve("tq_bosses_wither.txt"), "<item id='diamond' count='150' show-name='true'/>"
                + "<embed-item id='stick' nbt='{Damage:3}' scale='9' align='right' fill='ff202020'/><mob type='zombie'/><embed-mob type='husk'/><entity type='pig'/>"
                + "<embed-entity type='cow'/><entity-model type='sheep'/><recipe id='chest'/><embed-recipe id='torch' grid-width='9' label='Light'/><crafting-recipe id='nothing'/>");
        final Path wood = Files.writeString(dir.resolve("gather_wood.txt"), "");
        // With no --mouse pair, Main renders both files with the mouse at -1,-1.
        out = capture(() -> Launcher.main(new String[] {boss.toString(), wood.toString()}));
    }

    private static void printed(String... lines) {
        // Only presence is checked, not order or repeats.
        assertTrue(out.containsAll(List.of(lines)));
    }

    private static long count(List<String> lines, String start) {
        return lines.stream().filter(line -> line.startsWith(start)).count();
    }

    @Test
    void modLoadsUnderItsId() {
        assertEquals("mod heracles_embeds: dev.selrirel.heraclesembeds.forge.HeraclesEmbedsForge", out.get(0));
    }

    @Test
    void newSettingsDefaultToIndividualProgress() {
        // The shown QuestSettings starts with individualProgress false, which Main prints as
        // shared, so these lines check a change the launcher makes to that class as it loads it.
        printed("tq_bosses_wither default progress: individual", "gather_wood default progress: individual");
    }

    @Test
    void bossQuestsShareProgressAndOthersAreIndividual() {
        printed("tq_bosses_wither progress: shared", "gather_wood progress: individual");
    }

    @Test
    void itemEmbeds() {
        // Worked: count 150 shows as x99. The icon, a 4 px gap and the 22-character label at 6 px
        // make 152 px; centred in 200 that gives 24, and the screen's 10 makes 34. The stick's 64
        // px is 16 at scale 4, not 9, and its 2 px surround makes a 68 px box, right-aligned at 10
        // + 200 - 68 = 142.
        printed("item minecraft:diamond x99 at 34,10 size 16x16", "text \"item.minecraft.diamond\" ffffffff shadow at 54,13 size 132x9",
                "box fill ff202020 border none at 142,26 size 68x68", "item minecraft:stick x1 {Damage:3} at 144,28 size 64x64");
    }

    @Test
    void entityAndMobEmbeds() {
        // y 94 is 10, plus 16 for the diamond row, plus 68 for the stick box; the 23-character key
        // is 138 px, centred on 110.
        printed("entity minecraft:zombie at 10,94 size 200x40", "centred text \"entity.minecraft.zombie\" ffffffff at 41,136 size 138x9");
        assertEquals(5, count(out, "entity "));
        assertEquals(2, count(out, "centred text \"entity."));
    }

    @Test
    void recipeEmbeds() {
        // The 38-character chest label is 228 px, wider than 200, so centring it on 110 puts it at
        // -4; the missing recipe's message is drawn in red, ffff5555.
        printed("centred text \"item.minecraft.chest (minecraft:chest)\" ffffffff at -4,321 size 228x9", "centred text \"Light\" ffffffff at 95,400 size 30x9",
                "item minecraft:torch x4 at 163,419 size 16x16", "centred text \"Recipe not found: minecraft:nothing\" ffff5555 at 5,444 size 210x9");
    }

    // The rules the jobs rest on.
    @Test
    void parameters() {
        final Map<String, String> raw = Map.of("nbt", "{a:1}");
        assertEquals("{a:1}", withTagAlias(raw).get("tag"));
        assertFalse(raw.containsKey("tag"));
        assertEquals("{b:2}", withTagAlias(Map.of("nbt", "{a:1}", "tag", "{b:2}")).get("tag"));
        assertTrue(booleanValue(Map.of("k", "YeS"), "k", false));
        assertFalse(booleanValue(Map.of("k", "OFF"), "k", true));
        assertTrue(booleanValue(Map.of("k", "maybe"), "k", true));
        // Out-of-range numbers are clamped, but an unparsable one gives the default unchanged,
        // even when it is outside the range.
        assertEquals(99, intValue(Map.of("k", "150"), "k", 1, 1, 99));
        assertEquals(500, intValue(Map.of("k", "lots"), "k", 500, 1, 99));
        assertEquals(0.5F, floatValue(Map.of("k", "0.1"), "k", 1F, 0.5F, 4F));
        assertEquals(7F, floatValue(Map.of("k", "big"), "k", 7F, 0.5F, 4F));
    }

    @Test
    void itemLabelAndTooltipOnlyOverTheIcon() throws Throwable {
        final ItemEmbedElement item = new ItemEmbedElement(Map.of("id", "diamond", "show-name", "true", "align", "left"));
        // Index 2 follows the item and label lines. At 5,5 the mouse is on the left-aligned 16 px
        // icon; at 25,5 it is past the icon, so no tooltip prints.
        assertEquals("tooltip \"item.minecraft.diamond\"", render(item, 5, 5).get(2));
        assertEquals(2, render(item, 25, 5).size());
        final ItemEmbedElement labelled = new ItemEmbedElement(Map.of("id", "diamond", "show-name", "1", "label", "Gem", "tooltip", "false"));
        // Centred: 16 + 4 + 18 = 38 px, placed at (200 - 38) / 2 = 81; tooltip false stops the
        // tooltip even though the mouse is on the icon.
        assertEquals(List.of("item minecraft:diamond x1 at 81,0 size 16x16", "text \"Gem\" ffffffff shadow at 101,3 size 18x9"), render(labelled, 85, 5));
    }

    @Test
    void entityLabelFromAttributeTypeOrRawText() throws Throwable {
        assertTrue(render(new EntityEmbedElement(Map.of("type", "pig", "label", "Bob"), true), 0, 0).get(1).contains("\"Bob\""));
        assertTrue(render(new EntityEmbedElement(Map.of("type", "pig"), true), 0, 0).get(1).contains("\"entity.minecraft.pig\""));
        assertTrue(render(new EntityEmbedElement(Map.of("type", "Pig!", "show-name", "on"), false), 0, 0).get(1).contains("\"Pig!\""));
    }

    @Test
    void recipeGridEmptyIngredientAndMissingRecipe() throws Throwable {
        Minecraft.m_91087_().f_91073_ = new ClientLevel(Main.recipes());
        final RecipeEmbedElement table = new RecipeEmbedElement(Map.of("id", "crafting_table"));
        assertEquals(7, count(render(table, 0, 0), "slot"));
        assertEquals(13 + 2 * 18 + 12, table.getHeight(200));
        final List<String> chest = render(new RecipeEmbedElement(Map.of("id", "chest", "show-name", "no")), 52, 10);
        // Eight planks and the chest give nine item draws, with the empty ingredient drawing none;
        // the mouse at 52,10 is inside the slot at 48,6.
        assertEquals(9, count(chest, "item"));
        assertTrue(chest.containsAll(List.of("slot hovered at 48,6 size 18x18", "tooltip \"item.minecraft.oak_planks\"")));
        // Without a level the recipe is not found, and after the next render the height is one
        // row.
        Minecraft.m_91087_().f_91073_ = null;
        render(table, 0, 0);
        assertEquals(13 + 18 + 12, table.getHeight(200));
    }
}
