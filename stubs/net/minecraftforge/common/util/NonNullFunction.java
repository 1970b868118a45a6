// Stand-in for Forge 36's net.minecraftforge.common.util.NonNullFunction, written for this add-on.
package net.minecraftforge.common.util;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface NonNullFunction<T, R> {
    @Nonnull
    R apply(@Nonnull T t);
}
