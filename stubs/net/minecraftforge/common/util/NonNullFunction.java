// Stand-in for Forge 36's net.minecraftforge.common.util.NonNullFunction, written for this add-on.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullFunction<T, R> {
    R apply(T t);
}
