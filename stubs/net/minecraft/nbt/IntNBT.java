// Stand-in for Minecraft 1.16.5's net.minecraft.nbt.IntNBT (SRG names), written for this add-on.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Unlike Minecraft, ByteNBT extends this class, so IntNBT checks also match bytes.
 */
public class IntNBT implements INBT {
    final int value;

    IntNBT(int value) { this.value = value; }

    public static IntNBT of(int value) { return new IntNBT(value); }

    @Override public byte func_74732_a() { return 3; }
    @Override public void func_74734_a(DataOutput out) throws IOException { out.writeInt(value); }
    @Override public boolean equals(Object o) { return o != null && o.getClass() == getClass() && ((IntNBT) o).value == value; }
    @Override public int hashCode() { return value; }
    @Override public String toString() { return String.valueOf(value); }
}
