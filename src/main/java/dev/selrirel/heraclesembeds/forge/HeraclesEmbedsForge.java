package dev.selrirel.heraclesembeds.forge;

import net.minecraftforge.fml.common.Mod;

/**
 * Forge loads the mod under this id through this annotated class.
 */
@Mod("heracles_embeds")
public final class HeraclesEmbedsForge {
}
