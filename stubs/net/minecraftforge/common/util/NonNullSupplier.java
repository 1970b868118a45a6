// Stand-in for Forge 36's net.minecraftforge.common.util.NonNullSupplier, written for this add-on.
package net.minecraftforge.common.util;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface NonNullSupplier<T> {
    @Nonnull
    T get();
}
