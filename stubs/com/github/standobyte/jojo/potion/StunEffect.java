// Stand-in for RotP's com.github.standobyte.jojo.potion.StunEffect, written for this add-on.
package com.github.standobyte.jojo.potion;

import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.*;
import net.minecraft.potion.*;

public class StunEffect extends Effect {
    private static final UUID SPEED_MODIFIER_ID = UUID.fromString("8c3e5a5e-0b8f-4f7e-9d39-5f1f3f4a7a01");

    public StunEffect(int liquidColor) { super(EffectType.HARMFUL, liquidColor); }

    @Override
    public void func_111185_a(LivingEntity entity, AttributeModifierManager attributes, int amplifier) {
        ModifiableAttributeInstance speed = attributes.func_233779_a_(Attributes.field_233821_d_);
        if (speed != null && speed.func_111127_a(SPEED_MODIFIER_ID) == null) {
            speed.func_233767_b_(new AttributeModifier(SPEED_MODIFIER_ID, "stun", -1.0D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        }
    }

    @Override
    public void func_111187_a(LivingEntity entity, AttributeModifierManager attributes, int amplifier) {
        ModifiableAttributeInstance speed = attributes.func_233779_a_(Attributes.field_233821_d_);
        if (speed != null) speed.func_188479_b(SPEED_MODIFIER_ID);
    }
}
