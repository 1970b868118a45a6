// Stand-in for Minecraft 1.16.5's net.minecraft.nbt.INBT (SRG names), written for this add-on.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface INBT {
    /** getId: tag type (1 byte, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound, 11 int array). */
    byte func_74732_a();

    /** copy: a deep copy. */
    INBT func_74737_b();

    /** write: this tag's payload. */
    void func_74734_a(DataOutput out) throws IOException;

    /** getString: the plain value as text. */
    String func_150285_a_();
}
