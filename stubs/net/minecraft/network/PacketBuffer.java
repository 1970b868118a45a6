// Stand-in for Minecraft 1.16.5's net.minecraft.network.PacketBuffer, written for this add-on
// (a plain growable byte buffer instead of a netty ByteBuf; big-endian like netty).
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;

public class PacketBuffer {
    private byte[] data;
    private int writerIndex;
    private int readerIndex;

    public PacketBuffer() { this.data = new byte[64]; }

    /** A buffer to read the given bytes. */
    public PacketBuffer(byte[] bytes) {
        this.data = bytes.clone();
        this.writerIndex = bytes.length;
    }

    private void ensure(int n) {
        if (writerIndex + n > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + n));
    }

    private void need(int n) {
        if (readerIndex + n > writerIndex) {
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + n + ") exceeds writerIndex(" + writerIndex + ")");
        }
    }

    public int readableBytes() { return writerIndex - readerIndex; }
    public int writerIndex() { return writerIndex; }
    public int readerIndex() { return readerIndex; }

    /** The written bytes (plain). */
    public byte[] toByteArray() { return Arrays.copyOf(data, writerIndex); }

    public PacketBuffer writeByte(int v) {
        ensure(1);
        data[writerIndex++] = (byte) v;
        return this;
    }

    public byte readByte() {
        need(1);
        return data[readerIndex++];
    }

    public PacketBuffer writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }

    public PacketBuffer writeInt(int v) {
        ensure(4);
        data[writerIndex++] = (byte) (v >>> 24);
        data[writerIndex++] = (byte) (v >>> 16);
        data[writerIndex++] = (byte) (v >>> 8);
        data[writerIndex++] = (byte) v;
        return this;
    }

    public int readInt() {
        need(4);
        int v = ((data[readerIndex] & 0xFF) << 24) | ((data[readerIndex + 1] & 0xFF) << 16)
                | ((data[readerIndex + 2] & 0xFF) << 8) | (data[readerIndex + 3] & 0xFF);
        readerIndex += 4;
        return v;
    }

    public PacketBuffer writeLong(long v) {
        writeInt((int) (v >>> 32));
        return writeInt((int) v);
    }

    public long readLong() { return ((long) readInt() << 32) | (readInt() & 0xFFFFFFFFL); }

    public PacketBuffer writeFloat(float v) { return writeInt(Float.floatToIntBits(v)); }
    public float readFloat() { return Float.intBitsToFloat(readInt()); }
    public PacketBuffer writeDouble(double v) { return writeLong(Double.doubleToLongBits(v)); }
    public double readDouble() { return Double.longBitsToDouble(readLong()); }

    /** writeVarInt */
    public PacketBuffer func_150787_b(int v) {
        while ((v & ~0x7F) != 0) {
            writeByte((v & 0x7F) | 0x80);
            v >>>= 7;
        }
        return writeByte(v);
    }

    /** readVarInt */
    public int func_150792_a() {
        int v = 0, shift = 0;
        byte b;
        do {
            b = readByte();
            v |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 0x80) != 0);
        return v;
    }

    /** writeString */
    public PacketBuffer func_180714_a(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        func_150787_b(b.length);
        ensure(b.length);
        System.arraycopy(b, 0, data, writerIndex, b.length);
        writerIndex += b.length;
        return this;
    }

    /** readString(maxLength) */
    public String func_150789_c(int maxLength) {
        int len = func_150792_a();
        if (len < 0 || len > maxLength * 4) throw new RuntimeException("String too long: " + len);
        need(len);
        String s = new String(data, readerIndex, len, StandardCharsets.UTF_8);
        readerIndex += len;
        return s;
    }

    /** writeUniqueId */
    public PacketBuffer func_179252_a(UUID id) {
        writeLong(id.getMostSignificantBits());
        return writeLong(id.getLeastSignificantBits());
    }

    /** readUniqueId */
    public UUID func_179253_g() { return new UUID(readLong(), readLong()); }

    /** writeCompoundTag (null allowed) */
    public PacketBuffer func_150786_a(CompoundNBT tag) {
        if (tag == null) return writeBoolean(false);
        writeBoolean(true);
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try {
            CompressedStreamTools.write(tag, new java.io.DataOutputStream(bytes));
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        byte[] b = bytes.toByteArray();
        writeInt(b.length);
        ensure(b.length);
        System.arraycopy(b, 0, data, writerIndex, b.length);
        writerIndex += b.length;
        return this;
    }

    /** readCompoundTag */
    public CompoundNBT func_150793_b() {
        if (!readBoolean()) return null;
        int len = readInt();
        need(len);
        try {
            CompoundNBT tag = CompressedStreamTools.read(new java.io.DataInputStream(new java.io.ByteArrayInputStream(data, readerIndex, len)));
            readerIndex += len;
            return tag;
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** writeItemStack */
    public PacketBuffer func_150788_a(ItemStack stack) {
        return func_150786_a(stack.func_190926_b() ? null : stack.func_77955_b(new CompoundNBT()));
    }

    /** readItemStack */
    public ItemStack func_150791_c() {
        CompoundNBT tag = func_150793_b();
        return tag == null ? ItemStack.field_190927_a : ItemStack.func_199557_a(tag);
    }
}
