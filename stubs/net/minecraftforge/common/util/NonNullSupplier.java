// Stand-in for Forge 36's net.minecraftforge.common.util.NonNullSupplier, written for this add-on.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
    T get();
}
