// Stand-in for Minecraft's Registry (not the real class): only what this mod uses.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Registry<T> {
    /** getHolderOrThrow: a missing entry throws as the host's does. */
    Holder<T> m_246971_(ResourceKey<T> key);
}
