// Stand-in for Minecraft 1.16.5's net.minecraft.nbt.IntArrayNBT (SRG names), written for this add-on.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class IntArrayNBT implements INBT {
    final int[] values;

    public IntArrayNBT(int[] values) { this.values = values; }

    @Override public byte func_74732_a() { return 11; }
    @Override public void func_74734_a(DataOutput out) throws IOException {
        out.writeInt(values.length);
        for (int v : values) out.writeInt(v);
    }
    @Override public boolean equals(Object o) { return o instanceof IntArrayNBT && Arrays.equals(((IntArrayNBT) o).values, values); }
    @Override public int hashCode() { return Arrays.hashCode(values); }
    /**
     * Prints as [1, 2, 3], where Minecraft prints [I;1,2,3].
     */
    @Override public String toString() { return Arrays.toString(values); }
}
