// Stand-in for Minecraft 1.16.5's net.minecraft.item.IItemProvider (SRG names), written for this add-on.
package net.minecraft.item;

public interface IItemProvider {
    /** asItem */
    Item func_199767_j();
}
