// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.attributes.Attribute (SRG names), written for this add-on.
package net.minecraft.entity.ai.attributes;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Attribute extends ForgeRegistryEntry<Attribute> {
    private final String name;

    /**
     * The default value is ignored, unlike vanilla.
     */
    public Attribute(String name, double defaultValue) { this.name = name; }

    public double clampValue(double value) { return value; }

    @Override
    public String toString() { return name; }
}
