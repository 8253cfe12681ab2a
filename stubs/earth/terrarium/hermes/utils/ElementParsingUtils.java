// Stand-in for Hermes' ElementParsingUtils.
package earth.terrarium.hermes.utils;

import earth.terrarium.hermes.api.Alignment;

import java.util.Locale;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public final class ElementParsingUtils {
    public static ResourceLocation parseResourceLocation(Map<String, String> parameters, String key, ResourceLocation fallback) {
        final ResourceLocation id = parameters.containsKey(key) ? ResourceLocation.tryParse(parameters.get(key)) : null;
        return id == null ? fallback : id;
    }

    public static Item parseItem(Map<String, String> parameters, String key, Item fallback) {
        final ResourceLocation id = parseResourceLocation(parameters, key, null);
        // Any parseable id makes a new Item here, with no registry lookup.
        return id == null ? fallback : new Item(id);
    }

    public static EntityType<?> parseEntityType(Map<String, String> parameters, String key, EntityType<?> fallback) {
        final ResourceLocation id = parseResourceLocation(parameters, key, null);
        return id == null ? fallback : new EntityType<>(id);
    }

    public static CompoundTag parseTag(Map<String, String> parameters, String key, CompoundTag fallback) {
        final String snbt = parameters.getOrDefault(key, "");
        // Only the outer braces are checked, so malformed SNBT inside still makes a tag.
        return snbt.startsWith("{") && snbt.endsWith("}") ? new CompoundTag(snbt) : fallback;
    }

    public static Alignment parseAlignment(Map<String, String> parameters, String key, Alignment fallback) {
        try {
            return Alignment.valueOf(parameters.getOrDefault(key, fallback.name()).toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException ex) {
            return fallback;
        }
    }
}
