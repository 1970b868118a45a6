// Stand-in for Minecraft 1.16.5's net.minecraft.nbt.ByteNBT (SRG names), written for this add-on.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Extends IntNBT here, so it counts as an int; Minecraft's ByteNBT extends NumberNBT.
 */
public class ByteNBT extends IntNBT {
    private ByteNBT(byte value) { super(value); }

    public static ByteNBT of(byte value) { return new ByteNBT(value); }

    @Override public byte func_74732_a() { return 1; }
    @Override public void func_74734_a(DataOutput out) throws IOException { out.writeByte(value); }
    @Override public String toString() { return value + "b"; }
}
