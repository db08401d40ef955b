// Stand-in for Minecraft's RegistryAccess (not the real class): only what this mod uses.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    public static final RegistryAccess HOST = new RegistryAccess();

    /** registryOrThrow */
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<E>> key) {
        return MappedRegistry.get(key);
    }
}
