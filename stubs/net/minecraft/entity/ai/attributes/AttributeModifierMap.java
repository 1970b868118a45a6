// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.attributes.AttributeModifierMap (SRG names), written for this add-on.
package net.minecraft.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Immutable table of the attributes an entity type has, with their base values. */
public class AttributeModifierMap {
    private final Map<Attribute, Double> baseValues;

    public AttributeModifierMap(Map<Attribute, Double> baseValues) {
        this.baseValues = Collections.unmodifiableMap(new LinkedHashMap<>(baseValues));
    }

    public boolean hasAttribute(Attribute attribute) { return baseValues.containsKey(attribute); }
    public Map<Attribute, Double> getBaseValues() { return baseValues; }

    /** Plain: a fresh instance for the attribute, or null if this map lacks it. */
    public ModifiableAttributeInstance createInstance(Attribute attribute) {
        Double base = baseValues.get(attribute);
        return base == null ? null : new ModifiableAttributeInstance(attribute, base);
    }

    /** Plain: a new empty builder. */
    public static MutableAttribute builder() { return new MutableAttribute(); }

    /** Builder of an AttributeModifierMap. */
    public static class MutableAttribute {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public MutableAttribute() {
        }

        public MutableAttribute func_233815_a_(Attribute attribute, double baseValue) {
            values.put(attribute, baseValue);
            return this;
        }

        /** Plain: adds the attribute with its default value. */
        public MutableAttribute add(Attribute attribute) {
            return func_233815_a_(attribute, attribute.getDefaultValue());
        }

        public AttributeModifierMap func_233813_a_() {
            return new AttributeModifierMap(values);
        }
    }
}
