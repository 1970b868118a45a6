// Stand-in for Minecraft 1.16.5's net.minecraft.nbt.DoubleNBT (SRG names), written for this add-on.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class DoubleNBT extends NumberNBT {
    private final double value;

    private DoubleNBT(double value) { this.value = value; }

    public static DoubleNBT of(double value) { return new DoubleNBT(value); }

    @Override public Number number() { return Double.valueOf(value); }
    @Override public byte func_74732_a() { return 6; }
    @Override public INBT func_74737_b() { return this; }
    @Override public void func_74734_a(DataOutput out) throws IOException { out.writeDouble(value); }
    @Override public String toString() { return value + "d"; }
}
