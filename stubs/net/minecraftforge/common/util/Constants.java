// Stand-in for Forge 36's net.minecraftforge.common.util.Constants, written for this add-on.
package net.minecraftforge.common.util;

public class Constants {
    public static class NBT {
        public static final int TAG_COMPOUND = 10;
    }
}
