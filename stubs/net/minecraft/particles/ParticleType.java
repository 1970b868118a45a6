// Stand-in for Minecraft 1.16.5's net.minecraft.particles.ParticleType (SRG names), written for this add-on.
package net.minecraft.particles;

import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Has no deserializer or codec here, unlike Minecraft's class.
 */
public abstract class ParticleType<T extends IParticleData> extends ForgeRegistryEntry<ParticleType<?>> {
    @Override public String toString() { return String.valueOf(getRegistryName()); }
}
