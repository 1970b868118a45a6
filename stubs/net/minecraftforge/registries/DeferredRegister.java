// Stand-in for Forge 36's net.minecraftforge.registries.DeferredRegister, written for this add-on.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

/** Entries declared up front, created in declaration order and registered when their registry's RegistryEvent.Register fires. */
public class DeferredRegister<T extends IForgeRegistryEntry<T>> {
    private final String modid;
    private final Class<T> superType;
    private IForgeRegistry<T> registry;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean seenRegisterEvent;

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
        RegistryObject<I> ret = new RegistryObject<>(new ResourceLocation(modid, name));
        // Unlike Forge, a name used twice is not rejected: this RegistryObject has no name-based
        // equals, so both entries stay and both get registered.
        entries.put((RegistryObject<T>) (RegistryObject<?>) ret, sup);
        return ret;
    }

    public void register(IEventBus bus) {
        bus.addListener(new Consumer<RegistryEvent.Register<?>>() {
            @Override
            @SuppressWarnings("unchecked")
            public void accept(RegistryEvent.Register<?> event) {
                if (event.getGenericType() != superType) return;
                if (registry == null) registry = (IForgeRegistry<T>) (IForgeRegistry<?>) event.getRegistry();
                if (event.getRegistry() != registry) return;
                seenRegisterEvent = true;
                for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> e : entries.entrySet()) {
                    T value = e.getValue().get();
                    // An entry keeps a name it already has, where Forge sets the name on every
                    // entry and fails on one that is already named.
                    if (value.getRegistryName() == null) value.setRegistryName(e.getKey().getId());
                    registry.register(value);
                    e.getKey().updateReference(registry);
                }
            }
        });
    }
}
