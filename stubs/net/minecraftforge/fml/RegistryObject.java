// Stand-in for Forge 36's net.minecraftforge.fml.RegistryObject, written for this add-on.
package net.minecraftforge.fml;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Unlike Forge's RegistryObject, this one is built from a name alone and has no isPresent, orElse
 * or map helpers.
 */
public final class RegistryObject<T extends IForgeRegistryEntry<? super T>> implements Supplier<T> {
    private final ResourceLocation name;
    private T value;

    public RegistryObject(ResourceLocation name) { this.name = name; }

    /** Throws NullPointerException while the entry is not registered yet. */
    @Override
    public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + name); }

    @SuppressWarnings("unchecked")
    public void updateReference(IForgeRegistry<?> registry) { value = (T) registry.getValue(name); }

    public ResourceLocation getId() { return name; }

    @Override
    public String toString() { return "RegistryObject[" + name + "]"; }
}
