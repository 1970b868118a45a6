// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.attributes.AttributeModifierMap (SRG names), written for this add-on.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeModifierMap {
    private final Map<Attribute, Double> baseValues;

    public AttributeModifierMap(Map<Attribute, Double> baseValues) { this.baseValues = new LinkedHashMap<>(baseValues); }

    public ModifiableAttributeInstance createInstance(Attribute attribute) {
        Double base = baseValues.get(attribute);
        return base == null ? null : new ModifiableAttributeInstance(attribute, base);
    }

    public static class MutableAttribute {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public MutableAttribute func_233815_a_(Attribute attribute, double baseValue) {
            values.put(attribute, baseValue);
            return this;
        }

        public AttributeModifierMap func_233813_a_() { return new AttributeModifierMap(values); }
    }
}
