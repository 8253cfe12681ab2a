/*
 * Sets the progress mode of each quest passed to the client-side ClientQuestNetworking.add,
 * choosing it from the quest's id.
 */
package dev.selrirel.heraclesembeds.mixin;

import earth.terrarium.heracles.api.quests.Quest;
import earth.terrarium.heracles.client.handlers.ClientQuestNetworking;
import earth.terrarium.heracles.client.handlers.ClientQuests;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ClientQuestNetworking.class, remap = false)
public abstract class QuestCreationProgressMixin {
    /**
     * Injected at HEAD, so the settings change before the original add body uses the quest; the
     * return value is left alone and the call is not cancelled.
     */
    @Inject(
        method = "add",
        at = @At("HEAD"),
        remap = false
    )
    private static void heraclesEmbeds$applyProgressConvention(
        String id,
        Quest quest,
        CallbackInfoReturnable<ClientQuests.QuestEntry> cir
    ) {
        // Quests whose id starts with "tq_bosses_" use shared progress; all others are individual
        quest.settings().setIndividualProgress(!id.startsWith("tq_bosses_"));
    }
}
