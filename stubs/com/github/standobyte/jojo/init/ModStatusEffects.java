// Stand-in for RotP's com.github.standobyte.jojo.init.ModStatusEffects, written for this add-on.
package com.github.standobyte.jojo.init;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import com.github.standobyte.jojo.JojoMod;
import com.github.standobyte.jojo.potion.StunEffect;

import net.minecraft.potion.Effect;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModStatusEffects {
    public static final DeferredRegister<Effect> EFFECTS = DeferredRegister.create(ForgeRegistries.POTIONS, JojoMod.MOD_ID);

    public static final RegistryObject<StunEffect> STUN = EFFECTS.register("stun", () -> new StunEffect(0x404040));

    private static final Set<Effect> TRACKED = new LinkedHashSet<>();

    /** Effects also synced to the clients of players around the entity, not only its own. */
    public static synchronized void setEffectAsTracked(Effect... effects) {
        Collections.addAll(TRACKED, effects);
    }

    public static synchronized boolean isTracked(Effect effect) {
        return TRACKED.contains(effect);
    }

    public static synchronized Set<Effect> trackedEffects() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(TRACKED));
    }
}
