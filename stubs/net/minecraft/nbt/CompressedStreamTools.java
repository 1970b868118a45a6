// Stand-in for Minecraft 1.16.5's net.minecraft.nbt.CompressedStreamTools, written for this add-on
// (plain names; the file format is this stand-in's own: gzip over DataOutputStream with type tags).
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class CompressedStreamTools {
    private static final int MAGIC = 0x534E4254; // "SNBT": stand-in NBT

    private CompressedStreamTools() {}

    /** Writes the tag to the file (creating parent folders), through a temp file so a crash keeps the old one. */
    public static void writeFile(CompoundNBT tag, File file) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) throw new IOException("cannot create " + parent);
        File tmp = new File(file.getPath() + ".tmp");
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(tmp))));
        try {
            write(tag, out);
        } finally {
            out.close();
        }
        if (file.exists() && !file.delete()) throw new IOException("cannot replace " + file);
        if (!tmp.renameTo(file)) throw new IOException("cannot rename " + tmp + " to " + file);
    }

    /** Reads a tag written by writeFile. */
    public static CompoundNBT readFile(File file) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(new FileInputStream(file))));
        try {
            return read(in);
        } finally {
            in.close();
        }
    }

    public static void write(CompoundNBT tag, DataOutput out) throws IOException {
        out.writeInt(MAGIC);
        tag.func_74734_a(out);
    }

    public static CompoundNBT read(DataInput in) throws IOException {
        if (in.readInt() != MAGIC) throw new IOException("not a stand-in NBT stream");
        return (CompoundNBT) readPayload((byte) 10, in, 0);
    }

    private static INBT readPayload(byte type, DataInput in, int depth) throws IOException {
        if (depth > 512) throw new IOException("NBT nested too deeply");
        switch (type) {
            case 1: return ByteNBT.of(in.readByte());
            case 3: return IntNBT.of(in.readInt());
            case 4: return LongNBT.of(in.readLong());
            case 5: return FloatNBT.of(in.readFloat());
            case 6: return DoubleNBT.of(in.readDouble());
            case 8: return StringNBT.of(in.readUTF());
            case 9: {
                byte elem = in.readByte();
                int n = in.readInt();
                if (n < 0) throw new IOException("negative list size");
                ListNBT list = new ListNBT();
                for (int i = 0; i < n; i++) list.add(readPayload(elem, in, depth + 1));
                return list;
            }
            case 10: {
                CompoundNBT c = new CompoundNBT();
                byte t;
                while ((t = in.readByte()) != 0) {
                    String key = in.readUTF();
                    c.func_218657_a(key, readPayload(t, in, depth + 1));
                }
                return c;
            }
            case 11: {
                int n = in.readInt();
                if (n < 0) throw new IOException("negative array size");
                int[] a = new int[n];
                for (int i = 0; i < n; i++) a[i] = in.readInt();
                return new IntArrayNBT(a);
            }
            default: throw new IOException("unknown tag type " + type);
        }
    }
}
