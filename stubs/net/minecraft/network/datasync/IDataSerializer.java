// Stand-in for Minecraft 1.16.5's net.minecraft.network.datasync.IDataSerializer (SRG names), written for this add-on.
package net.minecraft.network.datasync;

/**
 * Only copying here; Minecraft's serializers also write and read buffers.
 */
public interface IDataSerializer<T> {
    /** copyValue: an independent copy (identity for immutable values) */
    T func_192717_a(T value);

    /** createKey */
    default DataParameter<T> func_187161_a(int id) { return new DataParameter<T>(id, this); }
}
