// Stand-in for Heracles' ClientQuests.
package earth.terrarium.heracles.client.handlers;

import earth.terrarium.heracles.api.quests.Quest;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ClientQuests {
    public static final Map<String, QuestEntry> ENTRIES = new LinkedHashMap<>();

    public record QuestEntry(String id, Quest quest) {
    }
}
