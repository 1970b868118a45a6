// Stand-in for Forge 36's net.minecraftforge.common.util.NonNullConsumer, written for this add-on.
package net.minecraftforge.common.util;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface NonNullConsumer<T> {
    void accept(@Nonnull T t);
}
