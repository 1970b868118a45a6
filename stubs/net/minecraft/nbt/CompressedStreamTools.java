// Stand-in for Minecraft 1.16.5's net.minecraft.nbt.CompressedStreamTools, written for this add-on
// (plain names; the file format is this stand-in's own: gzip over DataOutputStream with type tags).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class CompressedStreamTools {
    /** Writes the tag to the file (creating parent folders). */
    public static void writeFile(CompoundNBT tag, File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        // The root compound goes out with no type byte or name before it, whereas Minecraft files
        // start with the root's type and an empty name, so neither reads the other's files.
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(file)))) {
            tag.func_74734_a(out);
        }
    }

    public static CompoundNBT readFile(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(file)))) {
            return (CompoundNBT) read((byte) 10, in);
        }
    }

    private static INBT read(byte type, DataInput in) throws IOException {
        switch (type) {
            case 1: return ByteNBT.of(in.readByte());
            case 3: return IntNBT.of(in.readInt());
            case 8: return StringNBT.of(in.readUTF());
            case 9: {
                byte elem = in.readByte();
                ListNBT list = new ListNBT();
                for (int n = in.readInt(); n > 0; n--) list.add(read(elem, in));
                return list;
            }
            case 10: {
                CompoundNBT c = new CompoundNBT();
                for (byte t; (t = in.readByte()) != 0; ) c.func_218657_a(in.readUTF(), read(t, in));
                return c;
            }
            case 11: {
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return new IntArrayNBT(a);
            }
            default: throw new IOException("unknown tag type " + type);
        }
    }
}
