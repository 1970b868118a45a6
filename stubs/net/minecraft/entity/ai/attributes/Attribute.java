// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.attributes.Attribute (SRG names), written for this add-on.
package net.minecraft.entity.ai.attributes;

import net.minecraftforge.registries.ForgeRegistryEntry;

/** A registered attribute kind with its default value. */
public class Attribute extends ForgeRegistryEntry<Attribute> {
    private final String name;
    private final double defaultValue;

    public Attribute(String name, double defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public double getDefaultValue() { return defaultValue; }
    public String getAttributeName() { return name; }
    /** Plain: keeps a computed value in the attribute's allowed range. */
    public double clampValue(double value) { return value; }

    @Override
    public String toString() { return name; }
}
