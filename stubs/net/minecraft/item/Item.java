// Stand-in for Minecraft 1.16.5's net.minecraft.item.Item (SRG names), written for this add-on.
package net.minecraft.item;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    @Override public Item func_199767_j() { return this; }

    @Override public String toString() { return getRegistryName() == null ? "item" : getRegistryName().func_110623_a(); }
}
