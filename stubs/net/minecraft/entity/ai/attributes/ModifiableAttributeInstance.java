// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.attributes.ModifiableAttributeInstance (SRG names), written for this add-on.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance {
    private final Attribute attribute;
    /**
     * The base value is fixed at construction; vanilla lets setBaseValue change it.
     */
    private final double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public ModifiableAttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public AttributeModifier func_111127_a(UUID id) { return modifiers.get(id); }
    public void func_188479_b(UUID id) { modifiers.remove(id); }
    public void func_233767_b_(AttributeModifier modifier) {
        if (modifiers.containsKey(modifier.getID())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        modifiers.put(modifier.getID(), modifier);
    }

    // (base + additions) x (1 + sum of MULTIPLY_BASE) x each (1 + MULTIPLY_TOTAL), clamped
    public double getValue() {
        // The value is recomputed on every call; vanilla caches it until a modifier or the base
        // value changes.
        double v = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.ADDITION) v += m.getAmount();
        double base = v;
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE) v += base * m.getAmount();
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) v *= 1.0 + m.getAmount();
        return attribute.clampValue(v);
    }
}
