// Stand-in for RotP's com.github.standobyte.jojo.init.ModStatusEffects, written for this add-on.
package com.github.standobyte.jojo.init;

import java.util.*;

import com.github.standobyte.jojo.JojoMod;
import com.github.standobyte.jojo.potion.StunEffect;

import net.minecraft.potion.Effect;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.*;

public class ModStatusEffects {
    public static final DeferredRegister<Effect> EFFECTS = DeferredRegister.create(ForgeRegistries.POTIONS, JojoMod.MOD_ID);
    /**
     * Only stun here; RotP registers many more effects.
     */
    public static final RegistryObject<StunEffect> STUN = EFFECTS.register("stun", () -> new StunEffect(0x404040));
    private static final Set<Effect> TRACKED = Collections.synchronizedSet(new LinkedHashSet<>());

    public static void setEffectAsTracked(Effect... effects) { Collections.addAll(TRACKED, effects); }

    public static boolean isTracked(Effect effect) { return TRACKED.contains(effect); }

    public static Set<Effect> trackedEffects() {
        synchronized (TRACKED) { return new LinkedHashSet<>(TRACKED); }
    }
}
