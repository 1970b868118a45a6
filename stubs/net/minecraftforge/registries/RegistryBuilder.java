// Stand-in for Forge 36's net.minecraftforge.registries.RegistryBuilder, written for this add-on.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public class RegistryBuilder<T extends IForgeRegistryEntry<T>> {
    private ResourceLocation registryName;
    private Class<T> registryType;

    public RegistryBuilder<T> setName(ResourceLocation name) {
        registryName = name;
        return this;
    }

    public RegistryBuilder<T> setType(Class<T> type) {
        registryType = type;
        return this;
    }

    /**
     * Only the name and type reach the registry, so Forge builder options such as a default key
     * have no effect.
     */
    public IForgeRegistry<T> create() { return RegistryManager.ACTIVE.create(registryName, registryType); }
}
