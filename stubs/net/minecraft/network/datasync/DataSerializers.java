// Stand-in for Minecraft 1.16.5's net.minecraft.network.datasync.DataSerializers (SRG names), written for this add-on.
package net.minecraft.network.datasync;

import net.minecraft.item.ItemStack;

public class DataSerializers {
    public static final IDataSerializer<Integer> field_187192_b = v -> v; // VARINT
    public static final IDataSerializer<String> field_187194_d = v -> v; // STRING
    public static final IDataSerializer<ItemStack> field_187196_f = ItemStack::func_77946_l; // ITEMSTACK
    public static final IDataSerializer<Boolean> field_187198_h = v -> v; // BOOLEAN
}
