// Stand-in for Minecraft 1.16.5's net.minecraft.nbt.CompoundNBT (SRG names), written for this add-on.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundNBT implements INBT {
    /**
     * A LinkedHashMap keeps keys in insertion order for keySet, toString and writing, unlike
     * Minecraft's HashMap, whose order is unspecified.
     */
    private final Map<String, INBT> map = new LinkedHashMap<String, INBT>();

    /** put */
    public INBT func_218657_a(String key, INBT tag) { return map.put(key, tag); }
    /** putString */
    public void func_74778_a(String key, String value) { map.put(key, StringNBT.of(value)); }
    /** putBoolean */
    public void func_74757_a(String key, boolean value) { func_74774_a(key, (byte) (value ? 1 : 0)); }
    /** putByte */
    public void func_74774_a(String key, byte value) { map.put(key, ByteNBT.of(value)); }
    /** putInt */
    public void func_74768_a(String key, int value) { map.put(key, IntNBT.of(value)); }
    /** putUniqueId: an int array of four */
    public void func_186854_a(String key, UUID id) {
        long most = id.getMostSignificantBits(), least = id.getLeastSignificantBits();
        map.put(key, new IntArrayNBT(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    /** contains */
    public boolean func_74764_b(String key) { return map.containsKey(key); }
    /** contains(key, type): 99 matches any number */
    public boolean func_150297_b(String key, int type) {
        INBT t = map.get(key);
        int id = t == null ? 0 : t.func_74732_a();
        // Here 99 matches only byte and int tags, while in Minecraft it accepts every numeric
        // type, also short, long, float and double.
        return id == type || type == 99 && (id == 1 || id == 3);
    }
    /** getString: "" if absent */
    public String func_74779_i(String key) {
        INBT t = map.get(key);
        return t instanceof StringNBT ? ((StringNBT) t).value : "";
    }
    /** getBoolean */
    public boolean func_74767_n(String key) { return func_74762_e(key) != 0; }
    /** getByte */
    public byte func_74771_c(String key) { return (byte) func_74762_e(key); }
    /** getInt */
    public int func_74762_e(String key) {
        INBT t = map.get(key);
        return t instanceof IntNBT ? ((IntNBT) t).value : 0;
    }
    /** hasUniqueId */
    public boolean func_186855_b(String key) {
        INBT t = map.get(key);
        return t instanceof IntArrayNBT && ((IntArrayNBT) t).values.length == 4;
    }
    /** getUniqueId */
    public UUID func_186857_a(String key) {
        int[] a = ((IntArrayNBT) map.get(key)).values;
        return new UUID(((long) a[0] << 32) | (a[1] & 0xFFFFFFFFL), ((long) a[2] << 32) | (a[3] & 0xFFFFFFFFL));
    }
    /** getCompound: new empty tag if absent */
    public CompoundNBT func_74775_l(String key) {
        INBT t = map.get(key);
        return t instanceof CompoundNBT ? (CompoundNBT) t : new CompoundNBT();
    }
    /** getList: empty list if absent or of another element type */
    public ListNBT func_150295_c(String key, int type) {
        INBT t = map.get(key);
        return t instanceof ListNBT && (((ListNBT) t).isEmpty() || ((ListNBT) t).getTagType() == type) ? (ListNBT) t : new ListNBT();
    }
    /** keySet */
    public Set<String> func_150296_c() { return map.keySet(); }

    @Override public byte func_74732_a() { return 10; }

    @Override public void func_74734_a(DataOutput out) throws IOException {
        for (Map.Entry<String, INBT> e : map.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().func_74734_a(out);
        }
        out.writeByte(0);
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundNBT && ((CompoundNBT) o).map.equals(map); }
    @Override public int hashCode() { return map.hashCode(); }
    /**
     * Prints in Java map form such as {a=1b}, not Minecraft's SNBT form {a:1b}.
     */
    @Override public String toString() { return map.toString(); }
}
