// Stand-in for Minecraft 1.16.5's net.minecraft.potion.Effects (SRG names), written for this add-on.
package net.minecraft.potion;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Effects {
    public static final Effect field_76421_d = register("slowness", new Effect(EffectType.HARMFUL, 0x5A6C81)
            .addAttributesModifier(Attributes.field_233821_d_, "2a1f7e3c-0f35-4a4e-9d53-6a0d3b9c0001", -0.15D, AttributeModifier.Operation.MULTIPLY_TOTAL));
    /**
     * Carries no attribute modifier here, whereas Minecraft's mining fatigue also lowers attack
     * speed.
     */
    public static final Effect field_76419_f = register("mining_fatigue", new Effect(EffectType.HARMFUL, 0x4A4217));
    public static final Effect field_76438_s = register("hunger", new Effect(EffectType.HARMFUL, 0x587653));
    public static final Effect field_76431_k = register("nausea", new Effect(EffectType.HARMFUL, 0x551D4A));

    private static Effect register(String id, Effect effect) {
        effect.setRegistryName(new ResourceLocation("minecraft", id));
        ForgeRegistries.POTIONS.register(effect);
        return effect;
    }
}
