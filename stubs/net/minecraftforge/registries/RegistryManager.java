// Stand-in for Forge 36's net.minecraftforge.registries.RegistryManager, written for this add-on.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class RegistryManager {
    public static final RegistryManager ACTIVE = new RegistryManager();

    private final List<ForgeRegistry<?>> registries = new ArrayList<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    synchronized <V extends IForgeRegistryEntry<V>> ForgeRegistry<V> create(ResourceLocation name, Class<?> type) {
        ForgeRegistry<V> reg = new ForgeRegistry<>(name, (Class) type);
        registries.add(reg);
        return reg;
    }

    public synchronized List<ForgeRegistry<?>> registries() { return new ArrayList<>(registries); }
}
