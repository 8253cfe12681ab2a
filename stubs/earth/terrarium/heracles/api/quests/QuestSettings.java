// Stand-in for Heracles' QuestSettings.
package earth.terrarium.heracles.api.quests;

public class QuestSettings {
    private boolean individualProgress;

    public static QuestSettings createDefault() { return new QuestSettings(); }
    public void setIndividualProgress(boolean individualProgress) { this.individualProgress = individualProgress; }
    public boolean individualProgress() { return this.individualProgress; }
}
