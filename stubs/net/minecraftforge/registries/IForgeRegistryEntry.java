// Stand-in for Forge 36's net.minecraftforge.registries.IForgeRegistryEntry, written for this add-on.
package net.minecraftforge.registries;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    /** Sets the name once; returns this. */
    V setRegistryName(ResourceLocation name);

    @Nullable
    ResourceLocation getRegistryName();

    /** The registry's base class this entry belongs to. */
    Class<V> getRegistryType();
}
