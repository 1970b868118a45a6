// Stand-in for Minecraft 1.16.5's net.minecraft.network.IPacket (type only), written for this add-on.
package net.minecraft.network;

/**
 * Empty here; Minecraft's declares packet read, write and handle methods.
 */
public interface IPacket<T> {
}
