// Stand-in for Minecraft 1.16.5's net.minecraft.world.storage.WorldSavedData (SRG names), written for this add-on.
package net.minecraft.world.storage;

import net.minecraft.nbt.CompoundNBT;

public abstract class WorldSavedData {
    boolean dirty;

    /**
     * Drops the name Minecraft keeps.
     */
    public WorldSavedData(String name) { }

    /** read */
    public abstract void func_76184_a(CompoundNBT nbt);
    /** write: fills and returns the tag */
    public abstract CompoundNBT func_189551_b(CompoundNBT nbt);
    /** markDirty */
    public void func_76185_a() { dirty = true; }
}
