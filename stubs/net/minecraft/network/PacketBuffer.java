// Stand-in for Minecraft 1.16.5's net.minecraft.network.PacketBuffer, written for this add-on
// (a plain growable byte buffer instead of a netty ByteBuf; big-endian like netty).
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class PacketBuffer {
    private byte[] data;
    private int writerIndex;
    private int readerIndex;

    public PacketBuffer() { this.data = new byte[64]; }

    public PacketBuffer(byte[] bytes) {
        this.data = bytes.clone();
        this.writerIndex = bytes.length;
    }

    public byte[] toByteArray() { return Arrays.copyOf(data, writerIndex); }

    public PacketBuffer writeByte(int v) {
        if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writerIndex++] = (byte) v;
        return this;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("read past writerIndex " + writerIndex);
        return data[readerIndex++];
    }

    public PacketBuffer writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }

    public PacketBuffer writeInt(int v) {
        for (int shift = 24; shift >= 0; shift -= 8) writeByte(v >>> shift);
        return this;
    }

    public int readInt() {
        int v = 0;
        for (int i = 0; i < 4; i++) v = (v << 8) | (readByte() & 0xFF);
        return v;
    }

    /** writeString (length-prefixed UTF-8) */
    public PacketBuffer func_180714_a(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        // A fixed four-byte length prefix, where Minecraft writes a VarInt.
        writeInt(b.length);
        for (byte x : b) writeByte(x);
        return this;
    }

    /** readString(maxLength) */
    public String func_150789_c(int maxLength) {
        int len = readInt();
        // Only the byte count is limited; Minecraft also rejects a result longer than maxLength
        // characters.
        if (len < 0 || len > maxLength * 4 || readerIndex + len > writerIndex) throw new RuntimeException("Bad string length " + len);
        readerIndex += len;
        return new String(data, readerIndex - len, len, StandardCharsets.UTF_8);
    }
}
