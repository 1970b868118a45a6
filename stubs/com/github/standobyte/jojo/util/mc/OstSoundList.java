// Stand-in for RotP's com.github.standobyte.jojo.util.mc.OstSoundList, written for this add-on.
package com.github.standobyte.jojo.util.mc;

import net.minecraft.util.*;
import net.minecraftforge.registries.DeferredRegister;

public class OstSoundList {
    public OstSoundList(ResourceLocation id, DeferredRegister<SoundEvent> register) {
        for (int i = 1; i <= 2; i++) {
            String name = id.func_110623_a() + "_" + i;
            register.register(name, () -> new SoundEvent(new ResourceLocation(id.func_110624_b(), name)));
        }
    }
}
