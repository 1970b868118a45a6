// Stand-in for Minecraft 1.16.5's net.minecraft.particles.IParticleData (SRG names), written for this add-on.
package net.minecraft.particles;

/**
 * Empty here; Minecraft's declares type, write and parameter methods.
 */
public interface IParticleData { }
