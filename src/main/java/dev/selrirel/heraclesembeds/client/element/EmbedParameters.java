/*
 * Helpers that read typed values from a tag's string parameter map. Each falls back to a given
 * default when the key is absent or its text does not parse.
 */
package dev.selrirel.heraclesembeds.client.element;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.util.Mth;

final class EmbedParameters {
    private EmbedParameters() {
    }

    // Accepts "nbt" as an alias for "tag" when "tag" is not given.
    static Map<String, String> withTagAlias(Map<String, String> parameters) {
        // The map is returned as is when no renaming is needed. Otherwise it is copied so the
        // caller's map is not modified, and in the copy both keys hold the nbt value.
        if (parameters.containsKey("tag") || !parameters.containsKey("nbt")) {
            return parameters;
        }
        final Map<String, String> normalized = new HashMap<>(parameters);
        normalized.put("tag", parameters.get("nbt"));
        return normalized;
    }

    static boolean booleanValue(Map<String, String> parameters, String key, boolean fallback) {
        final String value = parameters.get(key);
        if (value == null) {
            return fallback;
        }
        // Matching ignores case, so "YES" and "On" count as true. Any other text, such as "2",
        // gives the fallback rather than false.
        return switch (value.toLowerCase(Locale.ROOT)) {
            case "true", "yes", "1", "on" -> true;
            case "false", "no", "0", "off" -> false;
            default -> fallback;
        };
    }

    static int intValue(Map<String, String> parameters, String key, int fallback, int min, int max) {
        try {
            // A missing key parses the fallback's own text, so that path is still clamped; a
            // present value is limited to min..max, e.g. 150 with max 99 gives 99. Unparsable text
            // returns the fallback unclamped.
            return Mth.m_14045_(Integer.parseInt(parameters.getOrDefault(key, Integer.toString(fallback))), min, max);
        } catch (final NumberFormatException ex) {
            return fallback;
        }
    }

    static float floatValue(Map<String, String> parameters, String key, float fallback, float min, float max) {
        try {
            // Same rule for floats: a scale of 10 with max 4 becomes 4, while "big" returns the
            // fallback.
            return Mth.m_14036_(Float.parseFloat(parameters.getOrDefault(key, Float.toString(fallback))), min, max);
        } catch (final NumberFormatException ex) {
            return fallback;
        }
    }
}
