/*
 * Holds the mod identifier and a shared logger; the private constructor prevents instances.
 */
package dev.selrirel.heraclesembeds;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

public final class HeraclesEmbeds {
    public static final String MOD_ID = "heracles_embeds";
    public static final Logger LOGGER = LogUtils.getLogger();

    private HeraclesEmbeds() {
    }
}
