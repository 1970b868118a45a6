// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.attributes.RangedAttribute (SRG names), written for this add-on.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    private final double min, max;

    public RangedAttribute(String name, double defaultValue, double min, double max) {
        super(name, defaultValue);
        this.min = min;
        this.max = max;
    }

    @Override
    public double clampValue(double value) { return Double.isNaN(value) ? min : Math.max(min, Math.min(max, value)); }
}
