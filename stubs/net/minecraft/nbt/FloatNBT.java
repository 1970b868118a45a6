// Stand-in for Minecraft 1.16.5's net.minecraft.nbt.FloatNBT (SRG names), written for this add-on.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class FloatNBT extends NumberNBT {
    private final float value;

    private FloatNBT(float value) { this.value = value; }

    public static FloatNBT of(float value) { return new FloatNBT(value); }

    @Override public Number number() { return Float.valueOf(value); }
    @Override public byte func_74732_a() { return 5; }
    @Override public INBT func_74737_b() { return this; }
    @Override public void func_74734_a(DataOutput out) throws IOException { out.writeFloat(value); }
    @Override public String toString() { return value + "f"; }
}
