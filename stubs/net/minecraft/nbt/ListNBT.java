// Stand-in for Minecraft 1.16.5's net.minecraft.nbt.ListNBT (SRG names), written for this add-on.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Mixed element types pass here, unlike Minecraft.
 */
public class ListNBT extends ArrayList<INBT> implements INBT {
    public byte getTagType() { return isEmpty() ? 0 : get(0).func_74732_a(); }

    /** getCompound(index): empty tag if not a compound */
    public CompoundNBT func_150305_b(int i) {
        return i < size() && get(i) instanceof CompoundNBT ? (CompoundNBT) get(i) : new CompoundNBT();
    }

    @Override public byte func_74732_a() { return 9; }

    @Override public void func_74734_a(DataOutput out) throws IOException {
        out.writeByte(getTagType());
        out.writeInt(size());
        for (INBT t : this) t.func_74734_a(out);
    }
}
