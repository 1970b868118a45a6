// Stand-in for Forge 36's net.minecraftforge.common.util.NonNullConsumer, written for this add-on.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
    void accept(T t);
}
