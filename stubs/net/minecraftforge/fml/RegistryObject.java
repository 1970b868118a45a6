// Stand-in for Forge 36's net.minecraftforge.fml.RegistryObject, written for this add-on.
package net.minecraftforge.fml;

import java.util.Objects;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A named entry that is filled in when its registry's entries are registered. */
public final class RegistryObject<T extends IForgeRegistryEntry<? super T>> implements Supplier<T> {
    private final ResourceLocation name;
    @Nullable
    private T value;

    private RegistryObject(ResourceLocation name) {
        this.name = name;
    }

    /** Used by DeferredRegister: empty until updateReference finds the value. */
    public static <T extends IForgeRegistryEntry<? super T>> RegistryObject<T> deferred(ResourceLocation name) {
        return new RegistryObject<>(name);
    }

    /** Throws NullPointerException while the entry is not registered yet. */
    @Override
    public T get() {
        return Objects.requireNonNull(value, () -> "Registry Object not present: " + name);
    }

    @SuppressWarnings("unchecked")
    public void updateReference(IForgeRegistry<?> registry) {
        Object v = registry.getValue(name);
        value = (T) v;
    }

    public ResourceLocation getId() {
        return name;
    }

    public boolean isPresent() {
        return value != null;
    }

    @Override
    public String toString() {
        return "RegistryObject[" + name + "]";
    }
}
