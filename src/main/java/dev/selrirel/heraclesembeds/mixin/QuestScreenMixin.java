/*
 * Makes QuestScreen build an EmbedTagProvider instead of a QuestTagProvider when it updates
 * progress.
 */
package dev.selrirel.heraclesembeds.mixin;

import dev.selrirel.heraclesembeds.client.EmbedTagProvider;

import earth.terrarium.heracles.client.screens.quest.QuestScreen;
import earth.terrarium.heracles.client.screens.quest.QuestTagProvider;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = QuestScreen.class, remap = false)
public abstract class QuestScreenMixin {
    /**
     * Redirects the QuestTagProvider constructor call inside updateProgress; the handler takes no
     * parameters, matching the arguments of the replaced constructor, and whatever it returns is
     * used where the new object was.
     */
    @Redirect(
        method = "updateProgress",
        at = @At(value = "NEW", target = "earth/terrarium/heracles/client/screens/quest/QuestTagProvider"),
        remap = false
    )
    private QuestTagProvider heraclesEmbeds$createUpdatedTagProvider() {
        return new EmbedTagProvider();
    }
}
