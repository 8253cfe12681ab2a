// Stand-in for Heracles' Quest.
package earth.terrarium.heracles.api.quests;

public record Quest(QuestSettings settings, String description) {
}
