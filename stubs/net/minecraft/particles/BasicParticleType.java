// Stand-in for Minecraft 1.16.5's net.minecraft.particles.BasicParticleType (SRG names), written for this add-on.
package net.minecraft.particles;

public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
    /**
     * alwaysShow is dropped here; Minecraft stores it.
     */
    public BasicParticleType(boolean alwaysShow) {}
}
