// Stand-in for Minecraft 1.16.5's net.minecraft.item.Item (SRG names), written for this add-on.
package net.minecraft.item;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    private final int maxStackSize;

    public Item() { this(64); }

    public Item(int maxStackSize) { this.maxStackSize = maxStackSize; }

    @Override public Item func_199767_j() { return this; }

    /** getMaxStackSize */
    public int func_77639_j() { return maxStackSize; }

    @Override public String toString() {
        return getRegistryName() == null ? "item" : getRegistryName().func_110623_a();
    }
}
