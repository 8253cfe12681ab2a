// Stand-in for Heracles' ClientQuestNetworking.
package earth.terrarium.heracles.client.handlers;

import earth.terrarium.heracles.api.quests.Quest;

public final class ClientQuestNetworking {
    public static ClientQuests.QuestEntry add(String id, Quest quest) {
        final ClientQuests.QuestEntry entry = new ClientQuests.QuestEntry(id, quest);
        ClientQuests.ENTRIES.put(id, entry);
        return entry;
    }
}
