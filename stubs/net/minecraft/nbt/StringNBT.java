// Stand-in for Minecraft 1.16.5's net.minecraft.nbt.StringNBT (SRG names), written for this add-on.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class StringNBT implements INBT {
    final String value;

    private StringNBT(String value) { this.value = value; }

    public static StringNBT of(String value) { return new StringNBT(value); }

    @Override public byte func_74732_a() { return 8; }
    @Override public void func_74734_a(DataOutput out) throws IOException { out.writeUTF(value); }
    @Override public boolean equals(Object o) { return o instanceof StringNBT && ((StringNBT) o).value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
    /**
     * Adds double quotes but, unlike Minecraft, escapes nothing inside.
     */
    @Override public String toString() { return "\"" + value + "\""; }
}
