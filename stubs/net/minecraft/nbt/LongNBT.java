// Stand-in for Minecraft 1.16.5's net.minecraft.nbt.LongNBT (SRG names), written for this add-on.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class LongNBT extends NumberNBT {
    private final long value;

    private LongNBT(long value) { this.value = value; }

    public static LongNBT of(long value) { return new LongNBT(value); }

    @Override public Number number() { return Long.valueOf(value); }
    @Override public byte func_74732_a() { return 4; }
    @Override public INBT func_74737_b() { return this; }
    @Override public void func_74734_a(DataOutput out) throws IOException { out.writeLong(value); }
    @Override public String toString() { return value + "L"; }
}
