// Stand-in for Minecraft's MappedRegistry (not the real class): one registry of the host, by id and in order.
package net.minecraft.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class MappedRegistry<T> implements Registry<T>, IForgeRegistry<T> {
    /** Every registry of the host by its key, in the order the host fills them. */
    public static final Map<ResourceKey<?>, MappedRegistry<?>> ALL = new LinkedHashMap<>();

    private final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<Registry<T>> key) {
        this.key = key;
        ALL.put(key, this);
    }

    @SuppressWarnings("unchecked")
    public static <T> MappedRegistry<T> get(ResourceKey<? extends Registry<T>> key) {
        MappedRegistry<?> registry = ALL.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return (MappedRegistry<T>) registry;
    }

    /**
     * Registration works here at any time, while the game's registry throws once it is frozen.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    @Override public Holder<T> m_246971_(ResourceKey<T> entry) {
        T value = byId.get(entry.location());
        if (value == null) throw new IllegalStateException("Missing key in " + key + ": " + entry);
        return new Holder<>(entry, value);
    }

    @Override public ResourceKey<Registry<T>> getRegistryKey() { return key; }
    @Override public T getValue(ResourceLocation id) { return byId.get(id); }
    @Override public ResourceLocation getKey(T value) { return ids.get(value); }
    @Override public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    @Override public Collection<T> getValues() { return byId.values(); }
    public Map<ResourceLocation, T> entries() { return byId; }
}
