// Stand-in for Forge 36's net.minecraftforge.registries.ForgeRegistry, written for this add-on.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Class<V> superType;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    ForgeRegistry(ResourceLocation name, Class<V> superType) {
        this.name = name;
        this.superType = superType;
    }

    @Override
    public ResourceLocation getRegistryName() { return name; }

    @Override
    public Class<V> getRegistrySuperType() { return superType; }

    @Override
    public synchronized void register(V value) {
        ResourceLocation key = value.getRegistryName();
        if (key == null) throw new NullPointerException("Can't use a null-name for the registry, object " + value);
        V old = byName.get(key);
        if (old == value) return;
        if (old != null) throw new IllegalArgumentException("Duplicate registration of " + key + " in " + name);
        if (byValue.containsKey(value)) throw new IllegalArgumentException("Object " + value + " is already registered as " + byValue.get(value));
        byName.put(key, value);
        byValue.put(value, key);
    }

    @Override
    public synchronized V getValue(ResourceLocation key) { return byName.get(key); }

    @Override
    public synchronized ResourceLocation getKey(V value) { return byValue.get(value); }

    public synchronized Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(new LinkedHashSet<>(byName.keySet())); }

    @Override
    public synchronized Iterator<V> iterator() { return new ArrayList<>(byName.values()).iterator(); }

    @Override
    public String toString() { return "Registry[" + name + ", " + byName.size() + " entries]"; }
}
