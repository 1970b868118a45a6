// Stand-in for Minecraft 1.16.5's net.minecraft.network.datasync.EntityDataManager (SRG names), written for this add-on.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.entity.Entity;

public class EntityDataManager {
    // highest key id per class; a class continues from its superclasses' highest id
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<Class<?>, Integer>();

    private final Entity owner;
    private final Map<Integer, Entry<?>> entries = new TreeMap<Integer, Entry<?>>();

    public EntityDataManager(Entity owner) { this.owner = owner; }

    /** createKey */
    public static synchronized <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, IDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            Integer last = LAST_ID.get(c);
            if (last != null && last >= id) id = last + 1;
        }
        if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        LAST_ID.put(clazz, id);
        return serializer.func_187161_a(id);
    }

    /** register */
    public <T> void func_187214_a(DataParameter<T> key, T value) {
        int id = key.func_187155_a();
        if (entries.containsKey(id)) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        entries.put(id, new Entry<T>(key, value));
    }

    @SuppressWarnings("unchecked")
    private <T> Entry<T> entry(DataParameter<T> key) {
        Entry<?> e = entries.get(key.func_187155_a());
        if (e == null) throw new IllegalArgumentException("Unknown data parameter " + key + " for " + owner);
        return (Entry<T>) e;
    }

    /** get */
    public <T> T func_187225_a(DataParameter<T> key) { return entry(key).value; }
    /** set */
    public <T> void func_187227_b(DataParameter<T> key, T value) { entry(key).value = value; }

    /** Current values by key id, copied through each key's serializer (client twin sync). */
    public Map<Integer, Object> values() {
        Map<Integer, Object> out = new LinkedHashMap<Integer, Object>();
        for (Map.Entry<Integer, Entry<?>> e : entries.entrySet()) out.put(e.getKey(), e.getValue().copy());
        return out;
    }

    /** Sets the value of a registered id (client twin sync); false if the id is unknown. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean setRaw(int id, Object value) {
        Entry e = entries.get(id);
        if (e != null) e.value = value;
        return e != null;
    }

    private static final class Entry<T> {
        final DataParameter<T> key;
        T value;

        Entry(DataParameter<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        T copy() { return value == null ? null : key.func_187156_b().func_192717_a(value); }
    }
}
