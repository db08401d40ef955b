// Stand-in for Minecraft's TagKey (not the real class): a tag by registry and id; its contents are the loaded tag data.
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    /** Tag values as loaded from data/<ns>/tags: ids, or "#ns:path" for another tag. */
    public static final Map<TagKey<?>, List<String>> VALUES = new HashMap<>();

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public static void add(TagKey<?> tag, List<String> values, boolean replace) {
        List<String> list = VALUES.computeIfAbsent(tag, t -> new ArrayList<>());
        if (replace) list.clear();
        list.addAll(values);
    }

    public boolean contains(ResourceLocation id) {
        if (id == null) return false;
        for (String value : VALUES.getOrDefault(this, List.of())) {
            if (value.startsWith("#") ? new TagKey<>(registry, new ResourceLocation(value.substring(1))).contains(id)
                : new ResourceLocation(value).equals(id)) return true;
        }
        return false;
    }
}
