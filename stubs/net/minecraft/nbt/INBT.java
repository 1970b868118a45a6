// Stand-in for Minecraft 1.16.5's net.minecraft.nbt.INBT (SRG names), written for this add-on.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Only getId and write exist; Minecraft's interface has more members.
 */
public interface INBT {
    byte func_74732_a(); // getId: 1 byte, 3 int, 8 string, 9 list, 10 compound, 11 int array
    void func_74734_a(DataOutput out) throws IOException; // write payload
}
