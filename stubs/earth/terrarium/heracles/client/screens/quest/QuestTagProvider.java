// Stand-in for Heracles' QuestTagProvider.
package earth.terrarium.heracles.client.screens.quest;

import earth.terrarium.hermes.api.TagProvider;

public class QuestTagProvider extends TagProvider {
}
