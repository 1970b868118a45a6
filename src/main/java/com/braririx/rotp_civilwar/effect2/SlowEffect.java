/*
 * Lowers three attributes by a fraction that grows with the amplifier, and from amplifier 2 upward
 * also calls func_70097_a with a DamageSource and getDamage's amount on a timer. func_111185_a
 * installs one MULTIPLY_TOTAL modifier per attribute under a fixed UUID, and func_111187_a removes
 * those same UUIDs, so the two must use matching ids. func_76397_a gates func_76394_a: it answers
 * true only for amplifier 2 or higher, once every 20 units of pDuration.
 */
package com.braririx.rotp_civilwar.effect2;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.ForgeMod;

public class SlowEffect extends Effect {

    /**
     * These fixed ids are the only way the removal path finds the modifiers this effect added, so
     * apply and remove must share them.
     */
    private static final UUID MOVEMENT_SPEED_MODIFIER_ID = UUID.fromString("7f4f6b6a-75e8-4d7f-b3a0-6f856b4f9c11");
    private static final UUID FLYING_SPEED_MODIFIER_ID = UUID.fromString("a2a5eead-588b-4b01-842c-9c9b2a8f1d32");
    private static final UUID SWIM_MODIFIER_ID = UUID.fromString("b3b5f5a2-9c9e-4f62-9b2d-4c5f1a6e7e45");

    public SlowEffect(EffectType typeIn, int liquidColorIn) {
        super(typeIn, liquidColorIn);
    }

    @Override
    public void func_111185_a(LivingEntity livingEntity, AttributeModifierManager pAttributeMap, int pAmplifier) {
        super.func_111185_a(livingEntity, pAttributeMap, pAmplifier);
        // With MULTIPLY_TOTAL the attribute is multiplied by one plus this scale, so amplifier 0
        // keeps 0.50 of the value, amplifier 1 keeps 0.30 and amplifier 3 or more keeps 0.
        double amplifierScale = getAmplifierScale(pAmplifier);
        applyModifier(pAttributeMap, Attributes.field_233821_d_, MOVEMENT_SPEED_MODIFIER_ID, amplifierScale, AttributeModifier.Operation.MULTIPLY_TOTAL);
        applyModifier(pAttributeMap, Attributes.field_233822_e_, FLYING_SPEED_MODIFIER_ID, amplifierScale, AttributeModifier.Operation.MULTIPLY_TOTAL);
        applyModifier(pAttributeMap, ForgeMod.SWIM_SPEED.get(), SWIM_MODIFIER_ID, amplifierScale, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public void func_111187_a(LivingEntity livingEntity, AttributeModifierManager pAttributeMap, int pAmplifier) {
        super.func_111187_a(livingEntity, pAttributeMap, pAmplifier);
        removeModifier(pAttributeMap, Attributes.field_233821_d_, MOVEMENT_SPEED_MODIFIER_ID);
        removeModifier(pAttributeMap, Attributes.field_233822_e_, FLYING_SPEED_MODIFIER_ID);
        removeModifier(pAttributeMap, ForgeMod.SWIM_SPEED.get(), SWIM_MODIFIER_ID);
        // Resets the flag that func_76394_a sets to true on each damaging tick.
        livingEntity.func_204711_a(false);
    }

    @Override
    public void func_76394_a(LivingEntity livingEntity, int pAmplifier) {
        if (pAmplifier >= 2) {
            livingEntity.func_70097_a(DamageSource.field_76369_e, getDamage(pAmplifier));
            livingEntity.func_204711_a(true);
        }
    }

    @Override
    public boolean func_76397_a(int pDuration, int pAmplifier) {
        if (pAmplifier < 2) {
            return false;
        }
        // getInterval returns 20 for any amplifier, so this is true when pDuration is 20, 40 and
        // so on, and also when it is 0.
        return pDuration % getInterval(pAmplifier) == 0;
    }

    private double getAmplifierScale(int amplifier) {
        switch (amplifier) {
            case 0: return -0.50D;
            case 1: return -0.70D;
            case 2: return -0.90D;
            case 3: return -1.00D;
            // Negative amplifiers land here as well and bring the attribute to zero.
            default: return -1.00D;
        }
    }

    private int getInterval(int amplifier) {
        return 20;
    }

    private float getDamage(int amplifier) {
        // Only reached for amplifier 2 or more, giving 2 at level 2 and 3 at level 3 and above.
        return amplifier >= 3 ? 3.0F : 2.0F;
    }

    private void applyModifier(AttributeModifierManager map, Attribute attribute, UUID id, double value, AttributeModifier.Operation op) {
        ModifiableAttributeInstance instance = map.func_233779_a_(attribute);
        // An entity whose attribute map lacks this attribute is left unchanged instead of failing.
        if (instance == null) {
            return;
        }
        // Clearing the id first, with the same call removeModifier uses, means a repeat
        // application such as one with a new amplifier ends with one modifier holding the latest
        // value.
        instance.func_188479_b(id);
        instance.func_233767_b_(new AttributeModifier(id, "wrap_effect_modifier", value, op));
    }

    private void removeModifier(AttributeModifierManager map, Attribute attribute, UUID id) {
        ModifiableAttributeInstance instance = map.func_233779_a_(attribute);
        if (instance == null) {
            return;
        }
        instance.func_188479_b(id);
    }

}
