// Stand-in for Minecraft 1.16.5's net.minecraft.nbt.CollectionNBT, written for this add-on.
package net.minecraft.nbt;

import java.util.AbstractList;

public abstract class CollectionNBT<T extends INBT> extends AbstractList<T> implements INBT {
    /** Type id of the elements (0 while empty). */
    public abstract byte getTagType();
}
