// Stand-in for Forge 36's net.minecraftforge.registries.RegistryBuilder, written for this add-on.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

/** Makes a custom registry (RotP's actions and stand types). */
public class RegistryBuilder<T extends IForgeRegistryEntry<T>> {
    private ResourceLocation registryName;
    private Class<T> registryType;

    public RegistryBuilder<T> setName(ResourceLocation name) {
        this.registryName = name;
        return this;
    }

    public RegistryBuilder<T> setType(Class<T> type) {
        this.registryType = type;
        return this;
    }

    public IForgeRegistry<T> create() {
        if (registryName == null || registryType == null) {
            throw new IllegalStateException("A registry needs a name and a type");
        }
        return RegistryManager.ACTIVE.create(registryName, registryType);
    }
}
