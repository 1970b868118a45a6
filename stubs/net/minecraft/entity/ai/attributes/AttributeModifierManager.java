// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.attributes.AttributeModifierManager (SRG names), written for this add-on.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeModifierManager {
    private final AttributeModifierMap map;
    private final Map<Attribute, ModifiableAttributeInstance> instances = new LinkedHashMap<>();

    public AttributeModifierManager(AttributeModifierMap map) { this.map = map; }

    public ModifiableAttributeInstance func_233779_a_(Attribute attribute) {
        ModifiableAttributeInstance inst = instances.get(attribute);
        if (inst == null && attribute != null) {
            inst = map.createInstance(attribute);
            if (inst != null) instances.put(attribute, inst);
        }
        return inst;
    }
}
