/*
 * Makes freshly created default quest settings use individual progress.
 */
package dev.selrirel.heraclesembeds.mixin;

import earth.terrarium.heracles.api.quests.QuestSettings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = QuestSettings.class, remap = false)
public abstract class QuestDefaultsMixin {
    /**
     * At RETURN the default object is already built, so the flag set here overrides whatever value
     * createDefault itself chose.
     */
    @Inject(method = "createDefault", at = @At("RETURN"), remap = false)
    private static void heraclesEmbeds$useIndividualProgressByDefault(CallbackInfoReturnable<QuestSettings> cir) {
        cir.getReturnValue().setIndividualProgress(true);
    }
}
