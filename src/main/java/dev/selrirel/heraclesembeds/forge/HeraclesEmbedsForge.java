/*
 * Registers the mod with Forge under the shared mod id; the class itself holds no code.
 */
package dev.selrirel.heraclesembeds.forge;

import dev.selrirel.heraclesembeds.HeraclesEmbeds;

import net.minecraftforge.fml.common.Mod;

@Mod(HeraclesEmbeds.MOD_ID)
public final class HeraclesEmbedsForge {
}
