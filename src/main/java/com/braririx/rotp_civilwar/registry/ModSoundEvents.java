/*
 * Collects the sounds the stand uses: one voice line registered by this mod, aliases to the JoJo
 * mod's default stand sounds, and an OST list. Of these fields, only civilWarSummonVoiceline is
 * registered directly through the sounds register; the Supplier fields just point at existing
 * ModSounds entries.
 */
package com.braririx.rotp_civilwar.registry;

import com.github.standobyte.jojo.init.ModSounds;
import com.github.standobyte.jojo.util.mc.OstSoundList;

import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModSoundEvents {
    public static final DeferredRegister<SoundEvent> sounds = DeferredRegister.create(
            ForgeRegistries.SOUND_EVENTS, "rotp_civilwar");
    public static final RegistryObject<SoundEvent> civilWarSummonVoiceline =
            sounds.register("civil_war_summon_voiceline", () ->new SoundEvent(
                    new ResourceLocation("rotp_civilwar", "civil_war_summon_voiceline")));


    public static final Supplier<SoundEvent> standSummonSound = ModSounds.STAND_SUMMON_DEFAULT;
    public static final Supplier<SoundEvent> standUnsummonSound = ModSounds.STAND_UNSUMMON_DEFAULT;
    public static final Supplier<SoundEvent> standPunchLight = ModSounds.STAND_PUNCH_LIGHT;
    public static final Supplier<SoundEvent> standPunchHeavy = ModSounds.STAND_PUNCH_HEAVY;
    /**
     * barrageSound and standPunchLightAlt are both set to STAND_PUNCH_LIGHT, the same supplier as
     * standPunchLight; changing one of these lines here leaves the others unchanged.
     */
    public static final Supplier<SoundEvent> barrageSound = ModSounds.STAND_PUNCH_LIGHT;
    public static final Supplier<SoundEvent> standPunchLightAlt = ModSounds.STAND_PUNCH_LIGHT;


    /**
     * Built from the "civil_war_ost" location together with this class's sounds register;
     * ModStands passes it to the stand type through addOst.
     */
    public static final OstSoundList ostSounds = new OstSoundList(new ResourceLocation("rotp_civilwar", "civil_war_ost"),
            sounds);


}
