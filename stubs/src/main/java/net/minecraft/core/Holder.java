// Stand-in for Minecraft's Holder (not the real class): only what this mod uses.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public record Holder<T>(ResourceKey<T> key, T value) {
}
