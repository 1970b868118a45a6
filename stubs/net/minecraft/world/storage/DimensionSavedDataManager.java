// Stand-in for Minecraft 1.16.5's net.minecraft.world.storage.DimensionSavedDataManager (SRG names), written for this add-on.
package net.minecraft.world.storage;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;

public class DimensionSavedDataManager {
    private final File folder;
    private final Map<String, WorldSavedData> cache = new LinkedHashMap<String, WorldSavedData>();

    public DimensionSavedDataManager(File folder) { this.folder = folder; }

    public File folder() { return folder; }

    private File file(String name) { return new File(folder, name + ".dat"); }

    /** getOrCreate: the cached instance, else loaded from data/name.dat, else a new one from the supplier. */
    @SuppressWarnings("unchecked")
    public <T extends WorldSavedData> T func_215752_a(Supplier<T> factory, String name) {
        WorldSavedData cached = cache.get(name);
        if (cached != null) return (T) cached;
        T data = factory.get();
        File f = file(name);
        if (f.isFile()) {
            try {
                CompoundNBT root = CompressedStreamTools.readFile(f);
                data.func_76184_a(root.func_74775_l("data"));
            } catch (IOException e) {
                System.out.println("[error] could not load saved data " + f + ": " + e);
            }
        }
        cache.put(name, data);
        return data;
    }

    /** get: the cached or saved instance, null if neither exists. */
    @SuppressWarnings("unchecked")
    public <T extends WorldSavedData> T func_215753_b(Supplier<T> factory, String name) {
        if (cache.containsKey(name) || file(name).isFile()) return func_215752_a(factory, name);
        return null;
    }

    /** save: writes every dirty data as {"data": its tag} to data/name.dat. */
    public void save() {
        for (Map.Entry<String, WorldSavedData> e : cache.entrySet()) {
            WorldSavedData data = e.getValue();
            if (!data.isDirty()) continue;
            CompoundNBT root = new CompoundNBT();
            root.func_218657_a("data", data.func_189551_b(new CompoundNBT()));
            try {
                CompressedStreamTools.writeFile(root, file(e.getKey()));
                data.setDirty(false);
            } catch (IOException ex) {
                System.out.println("[error] could not save data " + e.getKey() + ": " + ex);
            }
        }
    }
}
