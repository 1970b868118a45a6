// Stand-in for Minecraft 1.16.5's net.minecraft.nbt.ListNBT (SRG names), written for this add-on.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListNBT extends CollectionNBT<INBT> {
    private final List<INBT> list = new ArrayList<INBT>();
    private byte tagType;

    public ListNBT() {}

    @Override public byte getTagType() { return tagType; }

    @Override public int size() { return list.size(); }
    @Override public INBT get(int i) { return list.get(i); }

    @Override public INBT set(int i, INBT tag) {
        check(tag);
        return list.set(i, tag);
    }

    @Override public void add(int i, INBT tag) {
        check(tag);
        list.add(i, tag);
    }

    @Override public INBT remove(int i) {
        INBT old = list.remove(i);
        if (list.isEmpty()) tagType = 0;
        return old;
    }

    private void check(INBT tag) {
        if (tag == null) throw new NullPointerException("null tag");
        if (list.isEmpty()) tagType = tag.func_74732_a();
        else if (tag.func_74732_a() != tagType) {
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.func_74732_a() + " to list of " + tagType);
        }
    }

    /** getCompound(index): empty tag if not a compound */
    public CompoundNBT func_150305_b(int i) {
        if (i >= 0 && i < list.size() && list.get(i) instanceof CompoundNBT) return (CompoundNBT) list.get(i);
        return new CompoundNBT();
    }

    /** getString(index) */
    public String func_150307_f(int i) {
        if (i >= 0 && i < list.size()) {
            INBT t = list.get(i);
            return t instanceof StringNBT ? t.func_150285_a_() : t.toString();
        }
        return "";
    }

    /** getInt(index) */
    public int func_186858_c(int i) {
        if (i >= 0 && i < list.size() && list.get(i) instanceof IntNBT) return ((IntNBT) list.get(i)).func_150287_d();
        return 0;
    }

    @Override public byte func_74732_a() { return 9; }

    @Override public INBT func_74737_b() {
        ListNBT copy = new ListNBT();
        for (INBT t : list) copy.add(t.func_74737_b());
        copy.tagType = tagType;
        return copy;
    }

    @Override public void func_74734_a(DataOutput out) throws IOException {
        out.writeByte(list.isEmpty() ? 0 : tagType);
        out.writeInt(list.size());
        for (INBT t : list) t.func_74734_a(out);
    }

    @Override public String func_150285_a_() { return toString(); }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) sb.append(i > 0 ? "," : "").append(list.get(i));
        return sb.append(']').toString();
    }
}
