// Stand-in for Minecraft 1.16.5's net.minecraft.nbt.CompoundNBT (SRG names), written for this add-on.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundNBT implements INBT {
    private final Map<String, INBT> map = new LinkedHashMap<String, INBT>();

    public CompoundNBT() {}

    // ---- writers ----
    /** put: returns the previous tag or null */
    public INBT func_218657_a(String key, INBT tag) {
        if (tag == null) throw new NullPointerException("Invalid null NBT value with key " + key);
        return map.put(key, tag);
    }
    /** putString */
    public void func_74778_a(String key, String value) { map.put(key, StringNBT.of(value)); }
    /** putBoolean */
    public void func_74757_a(String key, boolean value) { map.put(key, ByteNBT.of((byte) (value ? 1 : 0))); }
    /** putByte */
    public void func_74774_a(String key, byte value) { map.put(key, ByteNBT.of(value)); }
    /** putInt */
    public void func_74768_a(String key, int value) { map.put(key, IntNBT.of(value)); }
    /** putLong */
    public void func_74772_a(String key, long value) { map.put(key, LongNBT.of(value)); }
    /** putFloat */
    public void func_74776_a(String key, float value) { map.put(key, FloatNBT.of(value)); }
    /** putDouble */
    public void func_74780_a(String key, double value) { map.put(key, DoubleNBT.of(value)); }
    /** putUniqueId: stored as an int array of four */
    public void func_186854_a(String key, UUID id) {
        long most = id.getMostSignificantBits(), least = id.getLeastSignificantBits();
        map.put(key, new IntArrayNBT(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }

    // ---- readers ----
    /** get */
    public INBT func_74781_a(String key) { return map.get(key); }
    /** getTagId: 0 if absent */
    public byte func_150299_b(String key) {
        INBT t = map.get(key);
        return t == null ? 0 : t.func_74732_a();
    }
    /** contains */
    public boolean func_74764_b(String key) { return map.containsKey(key); }
    /** contains(key, type): 99 matches any number */
    public boolean func_150297_b(String key, int type) {
        byte id = func_150299_b(key);
        if (id == type) return true;
        return type == 99 && id >= 1 && id <= 6;
    }
    private NumberNBT number(String key) {
        INBT t = map.get(key);
        return t instanceof NumberNBT ? (NumberNBT) t : null;
    }
    /** getString: "" if absent */
    public String func_74779_i(String key) {
        INBT t = map.get(key);
        return t instanceof StringNBT ? t.func_150285_a_() : "";
    }
    /** getBoolean */
    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }
    /** getByte */
    public byte func_74771_c(String key) { NumberNBT n = number(key); return n == null ? 0 : n.func_150290_f(); }
    /** getInt */
    public int func_74762_e(String key) { NumberNBT n = number(key); return n == null ? 0 : n.func_150287_d(); }
    /** getLong */
    public long func_74763_f(String key) { NumberNBT n = number(key); return n == null ? 0L : n.func_150291_c(); }
    /** getFloat */
    public float func_74760_g(String key) { NumberNBT n = number(key); return n == null ? 0F : n.func_150288_h(); }
    /** getDouble */
    public double func_74769_h(String key) { NumberNBT n = number(key); return n == null ? 0D : n.func_150286_g(); }
    /** hasUniqueId */
    public boolean func_186855_b(String key) {
        INBT t = map.get(key);
        return t instanceof IntArrayNBT && ((IntArrayNBT) t).func_150302_c().length == 4;
    }
    /** getUniqueId: throws IllegalArgumentException if absent or malformed */
    public UUID func_186857_a(String key) {
        if (!func_186855_b(key)) throw new IllegalArgumentException("No UUID under " + key);
        int[] a = ((IntArrayNBT) map.get(key)).func_150302_c();
        long most = ((long) a[0] << 32) | (a[1] & 0xFFFFFFFFL);
        long least = ((long) a[2] << 32) | (a[3] & 0xFFFFFFFFL);
        return new UUID(most, least);
    }
    /** getCompound: new empty tag if absent */
    public CompoundNBT func_74775_l(String key) {
        INBT t = map.get(key);
        return t instanceof CompoundNBT ? (CompoundNBT) t : new CompoundNBT();
    }
    /** getList: empty list if absent or of another element type */
    public ListNBT func_150295_c(String key, int type) {
        INBT t = map.get(key);
        if (t instanceof ListNBT) {
            ListNBT list = (ListNBT) t;
            if (list.isEmpty() || list.getTagType() == type) return list;
        }
        return new ListNBT();
    }
    /** keySet */
    public Set<String> func_150296_c() { return map.keySet(); }
    /** remove */
    public void func_82580_o(String key) { map.remove(key); }
    public int size() { return map.size(); }
    public boolean isEmpty() { return map.isEmpty(); }

    @Override public byte func_74732_a() { return 10; }

    @Override public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        for (Map.Entry<String, INBT> e : map.entrySet()) copy.map.put(e.getKey(), e.getValue().func_74737_b());
        return copy;
    }

    @Override public void func_74734_a(DataOutput out) throws IOException {
        for (Map.Entry<String, INBT> e : map.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().func_74734_a(out);
        }
        out.writeByte(0);
    }

    @Override public String func_150285_a_() { return toString(); }

    @Override public boolean equals(Object o) { return o instanceof CompoundNBT && ((CompoundNBT) o).map.equals(map); }
    @Override public int hashCode() { return map.hashCode(); }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, INBT> e : map.entrySet()) {
            if (!first) sb.append(',');
            first = false;
            String k = e.getKey();
            sb.append(k.matches("[A-Za-z0-9._+-]+") ? k : StringNBT.of(k).toString()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
