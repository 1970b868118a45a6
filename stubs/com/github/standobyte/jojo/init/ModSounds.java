// Stand-in for RotP's com.github.standobyte.jojo.init.ModSounds, written for this add-on.
package com.github.standobyte.jojo.init;

import com.github.standobyte.jojo.JojoMod;

import net.minecraft.util.*;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.*;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, JojoMod.MOD_ID);
    /**
     * Only four sounds here; RotP's ModSounds registers many more.
     */
    public static final RegistryObject<SoundEvent> STAND_SUMMON_DEFAULT = sound("stand_summon_default");
    public static final RegistryObject<SoundEvent> STAND_UNSUMMON_DEFAULT = sound("stand_unsummon_default");
    public static final RegistryObject<SoundEvent> STAND_PUNCH_LIGHT = sound("stand_punch_light");
    public static final RegistryObject<SoundEvent> STAND_PUNCH_HEAVY = sound("stand_punch_heavy");

    private static RegistryObject<SoundEvent> sound(String name) {
        return SOUNDS.register(name, () -> new SoundEvent(new ResourceLocation(JojoMod.MOD_ID, name)));
    }
}
