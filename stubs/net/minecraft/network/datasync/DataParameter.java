// Stand-in for Minecraft 1.16.5's net.minecraft.network.datasync.DataParameter (SRG names), written for this add-on.
package net.minecraft.network.datasync;

public class DataParameter<T> {
    private final int id;
    private final IDataSerializer<T> serializer;

    public DataParameter(int id, IDataSerializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }

    /** getId */
    public int func_187155_a() { return id; }
    /** getSerializer */
    public IDataSerializer<T> func_187156_b() { return serializer; }

    @Override public boolean equals(Object o) { return o instanceof DataParameter && ((DataParameter<?>) o).id == id; }
    @Override public int hashCode() { return id; }
    @Override public String toString() { return "<entity data: " + id + ">"; }
}
