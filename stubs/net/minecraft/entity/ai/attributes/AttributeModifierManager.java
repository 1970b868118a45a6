// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.attributes.AttributeModifierManager (SRG names), written for this add-on.
package net.minecraft.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** An entity's live attribute instances, created from its type's AttributeModifierMap. */
public class AttributeModifierManager {
    private final AttributeModifierMap map;
    private final Map<Attribute, ModifiableAttributeInstance> instances = new LinkedHashMap<>();

    public AttributeModifierManager(AttributeModifierMap map) {
        this.map = map;
    }

    public ModifiableAttributeInstance func_233779_a_(Attribute attribute) {
        ModifiableAttributeInstance inst = instances.get(attribute);
        if (inst == null && attribute != null) {
            inst = map.createInstance(attribute);
            if (inst != null) instances.put(attribute, inst);
        }
        return inst;
    }

    public boolean hasAttribute(Attribute attribute) { return instances.containsKey(attribute) || map.hasAttribute(attribute); }

    /** Plain: current value; throws IllegalArgumentException if the entity lacks it. */
    public double getValue(Attribute attribute) {
        ModifiableAttributeInstance inst = func_233779_a_(attribute);
        if (inst == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return inst.getValue();
    }

    public double getBaseValue(Attribute attribute) {
        ModifiableAttributeInstance inst = func_233779_a_(attribute);
        if (inst == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return inst.getBaseValue();
    }

    /** Plain: every instance the entity has. */
    public Collection<ModifiableAttributeInstance> getAllInstances() {
        for (Attribute a : map.getBaseValues().keySet()) func_233779_a_(a);
        return new ArrayList<>(instances.values());
    }
}
