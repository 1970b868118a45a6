// Stand-in for Forge 36's net.minecraftforge.registries.DeferredRegister, written for this add-on.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

/** Entries declared up front, created and registered when their registry's RegistryEvent.Register fires. */
public class DeferredRegister<T extends IForgeRegistryEntry<T>> {
    private final String modid;
    private final Class<T> superType;
    private IForgeRegistry<T> registry;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private final Collection<RegistryObject<T>> entriesView = Collections.unmodifiableSet(entries.keySet());
    private boolean seenRegisterEvent;
    private boolean busRegistered;

    private DeferredRegister(IForgeRegistry<T> registry, Class<T> superType, String modid) {
        this.registry = registry;
        this.superType = superType;
        this.modid = modid;
    }

    public static <B extends IForgeRegistryEntry<B>> DeferredRegister<B> create(IForgeRegistry<B> reg, String modid) {
        return new DeferredRegister<>(reg, reg.getRegistrySuperType(), modid);
    }

    /** For a registry looked up by its base class when its RegistryEvent.Register fires (custom registries). */
    public static <B extends IForgeRegistryEntry<B>> DeferredRegister<B> create(Class<B> base, String modid) {
        return new DeferredRegister<>(null, base, modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (seenRegisterEvent) throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegistryEvent.Register has been fired.");
        if (name == null || sup == null) throw new NullPointerException("name and supplier must not be null");
        ResourceLocation key = new ResourceLocation(modid, name);
        RegistryObject<I> ret = RegistryObject.deferred(key);
        for (RegistryObject<T> ro : entries.keySet()) {
            if (ro.getId().equals(key)) throw new IllegalArgumentException("Duplicate registration " + name);
        }
        entries.put((RegistryObject<T>) (RegistryObject<?>) ret, sup);
        return ret;
    }

    /** Adds the listener that registers the entries when the mod bus posts this registry's Register event. */
    public void register(IEventBus bus) {
        if (busRegistered) throw new IllegalStateException("DeferredRegister for " + modid + " was registered on a bus twice");
        busRegistered = true;
        bus.addListener(new Consumer<RegistryEvent.Register<?>>() {
            @Override
            public void accept(RegistryEvent.Register<?> event) {
                addEntries(event);
            }
        });
    }

    public Collection<RegistryObject<T>> getEntries() {
        return entriesView;
    }

    public String modid() {
        return modid;
    }

    @SuppressWarnings("unchecked")
    private void addEntries(RegistryEvent.Register<?> event) {
        if (event.getGenericType() != superType) return;
        if (registry == null) {
            registry = (IForgeRegistry<T>) (IForgeRegistry<?>) event.getRegistry();
        }
        if (event.getRegistry() != registry) return;
        seenRegisterEvent = true;
        for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> e : new ArrayList<>(entries.entrySet())) {
            T value = e.getValue().get();
            if (value == null) throw new NullPointerException("Supplier for " + e.getKey().getId() + " returned null");
            if (value.getRegistryName() == null) value.setRegistryName(e.getKey().getId());
            registry.register(value);
            e.getKey().updateReference(registry);
        }
    }
}
