/*
 * Registers the tag names that quest screen markup can use to embed items, entities and recipes.
 * Each name maps to a constructor that receives that tag's parameter map. Several names share one
 * element type, and the entity names differ only in whether the entity's name is shown by default.
 */
package dev.selrirel.heraclesembeds.client;

import dev.selrirel.heraclesembeds.client.element.EntityEmbedElement;
import dev.selrirel.heraclesembeds.client.element.ItemEmbedElement;
import dev.selrirel.heraclesembeds.client.element.RecipeEmbedElement;

import earth.terrarium.heracles.client.screens.quest.QuestTagProvider;

public final class EmbedTagProvider extends QuestTagProvider {
    public EmbedTagProvider() {
        addSerializer("embed-item", ItemEmbedElement::new);
        addSerializer("item", ItemEmbedElement::new);

        // These three names keep the name hidden unless the tag turns show-name on.
        addSerializer("embed-entity", parameters -> new EntityEmbedElement(parameters, false));
        addSerializer("entity-model", parameters -> new EntityEmbedElement(parameters, false));
        addSerializer("entity", parameters -> new EntityEmbedElement(parameters, false));

        // The mob names show the name unless the tag turns show-name off.
        addSerializer("embed-mob", parameters -> new EntityEmbedElement(parameters, true));
        addSerializer("mob", parameters -> new EntityEmbedElement(parameters, true));

        addSerializer("embed-recipe", RecipeEmbedElement::new);
        addSerializer("recipe", RecipeEmbedElement::new);
        addSerializer("crafting-recipe", RecipeEmbedElement::new);
    }
}
