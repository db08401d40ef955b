// Stand-in for Forge's NonNullSupplier (not the real class): only what this mod uses.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
