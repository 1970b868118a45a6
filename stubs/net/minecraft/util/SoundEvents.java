// Stand-in for Minecraft 1.16.5's net.minecraft.util.SoundEvents (SRG names), written for this add-on.
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent field_187646_bt = register("block.fire.extinguish");
    public static final SoundEvent field_187727_dV = register("entity.player.attack.strong");
    public static final SoundEvent field_187798_ea = register("entity.player.death");
    public static final SoundEvent field_187800_eb = register("entity.player.hurt");
    public static final SoundEvent field_187806_ee = register("entity.player.splash");
    public static final SoundEvent field_187855_gD = register("entity.wither.spawn");
    public static final SoundEvent field_190021_aL = register("block.enchantment_table.use");

    /**
     * Registers into the Forge registry here, unlike Minecraft, which uses its vanilla sound
     * registry.
     */
    private static SoundEvent register(String id) {
        ResourceLocation name = new ResourceLocation("minecraft", id);
        SoundEvent sound = new SoundEvent(name);
        ForgeRegistries.SOUND_EVENTS.register(sound.setRegistryName(name));
        return sound;
    }
}
