// Stand-in for Heracles' QuestScreen: a document at 10,10, 200 px wide and 600 high.
package earth.terrarium.heracles.client.screens.quest;

import earth.terrarium.heracles.client.handlers.ClientQuests;
import earth.terrarium.hermes.api.TagElement;
import earth.terrarium.hermes.api.TagProvider;
import earth.terrarium.hermes.api.themes.Theme;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;

public class QuestScreen {
    private final ClientQuests.QuestEntry entry;
    private List<TagElement> elements = List.of();

    public QuestScreen(ClientQuests.QuestEntry entry) { this.entry = entry; }

    public void updateProgress() {
        final TagProvider provider = new QuestTagProvider();
        this.elements = provider.parse(this.entry.quest().description());
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        final Theme theme = new Theme();
        final boolean hovered = mouseX >= 10 && mouseX < 210 && mouseY >= 10 && mouseY < 610;
        int y = 10;
        for (final TagElement element : this.elements) {
            element.render(theme, graphics, 10, y, 200, mouseX, mouseY, hovered, partialTicks);
            y += element.getHeight(200);
        }
    }
}
