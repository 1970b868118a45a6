// Stand-in for Minecraft 1.16.5's net.minecraft.network.datasync.DataSerializers (SRG names), written for this add-on.
package net.minecraft.network.datasync;

import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;

public class DataSerializers {
    /** VARINT */
    public static final IDataSerializer<Integer> field_187192_b = new IDataSerializer<Integer>() {
        public void func_187160_a(PacketBuffer buf, Integer v) { buf.func_150787_b(v); }
        public Integer func_187159_a(PacketBuffer buf) { return buf.func_150792_a(); }
        public Integer func_192717_a(Integer v) { return v; }
    };
    /** FLOAT */
    public static final IDataSerializer<Float> field_187193_c = new IDataSerializer<Float>() {
        public void func_187160_a(PacketBuffer buf, Float v) { buf.writeFloat(v); }
        public Float func_187159_a(PacketBuffer buf) { return buf.readFloat(); }
        public Float func_192717_a(Float v) { return v; }
    };
    /** STRING */
    public static final IDataSerializer<String> field_187194_d = new IDataSerializer<String>() {
        public void func_187160_a(PacketBuffer buf, String v) { buf.func_180714_a(v); }
        public String func_187159_a(PacketBuffer buf) { return buf.func_150789_c(32767); }
        public String func_192717_a(String v) { return v; }
    };
    /** ITEMSTACK */
    public static final IDataSerializer<ItemStack> field_187196_f = new IDataSerializer<ItemStack>() {
        public void func_187160_a(PacketBuffer buf, ItemStack v) { buf.func_150788_a(v); }
        public ItemStack func_187159_a(PacketBuffer buf) { return buf.func_150791_c(); }
        public ItemStack func_192717_a(ItemStack v) { return v.func_77946_l(); }
    };
    /** BOOLEAN */
    public static final IDataSerializer<Boolean> field_187198_h = new IDataSerializer<Boolean>() {
        public void func_187160_a(PacketBuffer buf, Boolean v) { buf.writeBoolean(v); }
        public Boolean func_187159_a(PacketBuffer buf) { return buf.readBoolean(); }
        public Boolean func_192717_a(Boolean v) { return v; }
    };
    /** BYTE */
    public static final IDataSerializer<Byte> field_187191_a = new IDataSerializer<Byte>() {
        public void func_187160_a(PacketBuffer buf, Byte v) { buf.writeByte(v); }
        public Byte func_187159_a(PacketBuffer buf) { return buf.readByte(); }
        public Byte func_192717_a(Byte v) { return v; }
    };
}
