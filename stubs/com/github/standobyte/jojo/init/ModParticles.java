// Stand-in for RotP's com.github.standobyte.jojo.init.ModParticles, written for this add-on.
package com.github.standobyte.jojo.init;

import com.github.standobyte.jojo.JojoMod;

import net.minecraft.particles.*;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.*;

public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, JojoMod.MOD_ID);
    /**
     * Only blood here; RotP registers more particles.
     */
    public static final RegistryObject<BasicParticleType> BLOOD = PARTICLES.register("blood", () -> new BasicParticleType(false));
}
