// Stand-in for Minecraft's ResourceKey (not the real class): only what this mod uses.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) {
        return new ResourceKey<>(registryKey.location(), location);
    }

    /**
     * Takes a String here; Minecraft's createRegistryKey takes a ResourceLocation.
     */
    public static <T> ResourceKey<Registry<T>> createRegistryKey(String name) {
        return new ResourceKey<>(new ResourceLocation("root"), new ResourceLocation(name));
    }

    @Override public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
