// Stand-in for Minecraft 1.16.5's net.minecraft.potion.Effect (SRG names), written for this add-on.
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.*;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();

    protected Effect(EffectType type, int liquidColor) { }

    public Effect addAttributesModifier(Attribute attribute, String uuid, double amount, AttributeModifier.Operation op) {
        modifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), "effect modifier", amount, op));
        return this;
    }

    public void func_111185_a(LivingEntity entity, AttributeModifierManager attributes, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : modifiers.entrySet()) {
            ModifiableAttributeInstance inst = attributes.func_233779_a_(e.getKey());
            if (inst == null) continue;
            AttributeModifier m = e.getValue();
            inst.func_188479_b(m.getID());
            inst.func_233767_b_(new AttributeModifier(m.getID(), m.getName() + " " + amplifier, m.getAmount() * (amplifier + 1), m.getOperation()));
        }
    }

    public void func_111187_a(LivingEntity entity, AttributeModifierManager attributes, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : modifiers.entrySet()) {
            ModifiableAttributeInstance inst = attributes.func_233779_a_(e.getKey());
            if (inst != null) inst.func_188479_b(e.getValue().getID());
        }
    }

    /**
     * Empty here; in Minecraft, hunger adds exhaustion in this method.
     */
    public void func_76394_a(LivingEntity entity, int amplifier) { }

    /**
     * Always false here, so EffectInstance.tick never reaches the method above, unlike Minecraft
     * where hunger returns true every tick.
     */
    public boolean func_76397_a(int duration, int amplifier) { return false; }

    @Override
    public String toString() { return String.valueOf(getRegistryName()); }
}
