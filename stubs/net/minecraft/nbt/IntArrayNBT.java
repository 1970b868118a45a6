// Stand-in for Minecraft 1.16.5's net.minecraft.nbt.IntArrayNBT (SRG names), written for this add-on.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class IntArrayNBT implements INBT {
    private final int[] values;

    public IntArrayNBT(int[] values) { this.values = values.clone(); }

    /** getIntArray */
    public int[] func_150302_c() { return values.clone(); }

    @Override public byte func_74732_a() { return 11; }
    @Override public INBT func_74737_b() { return new IntArrayNBT(values); }
    @Override public void func_74734_a(DataOutput out) throws IOException {
        out.writeInt(values.length);
        for (int v : values) out.writeInt(v);
    }
    @Override public String func_150285_a_() { return toString(); }

    @Override public boolean equals(Object o) { return o instanceof IntArrayNBT && Arrays.equals(((IntArrayNBT) o).values, values); }
    @Override public int hashCode() { return Arrays.hashCode(values); }
    @Override public String toString() {
        StringBuilder sb = new StringBuilder("[I;");
        for (int i = 0; i < values.length; i++) sb.append(i > 0 ? "," : "").append(values[i]);
        return sb.append(']').toString();
    }
}
