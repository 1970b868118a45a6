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

    /** getOrCreate: the cached instance, else loaded from data/name.dat, else a new one from the supplier. */
    @SuppressWarnings("unchecked")
    public <T extends WorldSavedData> T func_215752_a(Supplier<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            T data = factory.get();
            File f = new File(folder, name + ".dat");
            if (f.isFile()) {
                try {
                    // Reads the tag as stored, unlike Minecraft, which first upgrades it with its
                    // data fixer.
                    data.func_76184_a(CompressedStreamTools.readFile(f).func_74775_l("data"));
                } catch (IOException e) {
                    System.out.println("[error] could not load saved data " + f + ": " + e);
                }
            }
            return data;
        });
    }

    /** save: writes every dirty data as {"data": its tag} to data/name.dat. */
    public void save() {
        for (Map.Entry<String, WorldSavedData> e : cache.entrySet()) {
            WorldSavedData data = e.getValue();
            if (!data.dirty) continue;
            CompoundNBT root = new CompoundNBT();
            // Writes only the data tag, unlike Minecraft, which also stores a DataVersion beside
            // it.
            root.func_218657_a("data", data.func_189551_b(new CompoundNBT()));
            try {
                CompressedStreamTools.writeFile(root, new File(folder, e.getKey() + ".dat"));
                data.dirty = false;
            } catch (IOException ex) {
                System.out.println("[error] could not save data " + e.getKey() + ": " + ex);
            }
        }
    }
}
