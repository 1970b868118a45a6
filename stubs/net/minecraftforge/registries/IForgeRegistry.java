// Stand-in for Forge 36's net.minecraftforge.registries.IForgeRegistry, written for this add-on.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V> {
    ResourceLocation getRegistryName();

    Class<V> getRegistrySuperType();

    void register(V value);

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);
}
