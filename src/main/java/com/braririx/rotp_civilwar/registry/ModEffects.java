/*
 * Registers the mod's one status effect, "wrap", a harmful SlowEffect, and marks it as tracked in
 * the JoJo mod's ModStatusEffects. registerTrackedEffects calls wrapEffect.get(), so it must run
 * only after the effects register has filled that entry; before that, get() fails.
 */
package com.braririx.rotp_civilwar.registry;

import com.github.standobyte.jojo.init.ModStatusEffects;
import com.braririx.rotp_civilwar.effect2.SlowEffect;

import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEffects {

    public static final DeferredRegister<Effect> effects = DeferredRegister.create(
            ForgeRegistries.POTIONS, "rotp_civilwar");


    public static final RegistryObject<Effect> wrapEffect = effects.register("wrap", () -> new SlowEffect(EffectType.HARMFUL, 0x88aacc));


    public static void registerTrackedEffects() {
        ModStatusEffects.setEffectAsTracked(wrapEffect.get());
    }
}
