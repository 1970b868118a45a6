// Stand-in for Minecraft 1.16.5's net.minecraft.particles.ParticleTypes (SRG names), written for this add-on.
package net.minecraft.particles;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only these seven exist here; Minecraft registers every particle type.
 */
public class ParticleTypes {
    public static final BasicParticleType field_197613_f = register("cloud");
    public static final BasicParticleType field_197594_E = register("large_smoke");
    public static final BasicParticleType field_197598_I = register("poof");
    public static final BasicParticleType field_197612_e = register("bubble");
    public static final BasicParticleType field_218422_X = register("splash");
    public static final BasicParticleType field_197614_g = register("crit");
    public static final BasicParticleType field_197615_h = register("damage_indicator");

    private static BasicParticleType register(String id) {
        BasicParticleType type = new BasicParticleType(false);
        ForgeRegistries.PARTICLE_TYPES.register(type.setRegistryName(new ResourceLocation("minecraft", id)));
        return type;
    }
}
