// Stand-in for Forge 36's net.minecraftforge.registries.RegistryManager, written for this add-on.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class RegistryManager {
    public static final RegistryManager ACTIVE = new RegistryManager();

    private final Map<ResourceLocation, ForgeRegistry<?>> byName = new LinkedHashMap<>();
    private final Map<Class<?>, ForgeRegistry<?>> byType = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <V extends IForgeRegistryEntry<V>> ForgeRegistry<V> getRegistry(ResourceLocation key) {
        return (ForgeRegistry<V>) byName.get(key);
    }

    /** The registry whose base class is cls (or a superclass of cls); null when none. */
    @SuppressWarnings("unchecked")
    public synchronized <V extends IForgeRegistryEntry<V>> ForgeRegistry<V> getRegistry(Class<? super V> cls) {
        ForgeRegistry<?> r = byType.get(cls);
        if (r == null) {
            for (Map.Entry<Class<?>, ForgeRegistry<?>> e : byType.entrySet()) {
                if (e.getKey().isAssignableFrom(cls)) return (ForgeRegistry<V>) e.getValue();
            }
        }
        return (ForgeRegistry<V>) r;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    synchronized <V extends IForgeRegistryEntry<V>> ForgeRegistry<V> create(ResourceLocation name, Class<?> type) {
        if (byName.containsKey(name)) throw new IllegalArgumentException("Attempted to create a registry twice: " + name);
        if (byType.containsKey(type)) throw new IllegalArgumentException("Attempted to create a second registry for " + type.getName() + ": " + name);
        ForgeRegistry<V> reg = new ForgeRegistry<>(name, (Class) type);
        byName.put(name, reg);
        byType.put(type, reg);
        return reg;
    }

    /** All registries in creation order (plain accessor for the loader). */
    public synchronized List<ForgeRegistry<?>> registries() {
        return new ArrayList<>(byName.values());
    }
}
