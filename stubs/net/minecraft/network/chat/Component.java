// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public interface Component extends FormattedText {
    /**
     * Translations come only from this map.
     */
    Map<String, String> LANGUAGE = new HashMap<>();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }
    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(key, args); }
}
