/*
 * Creates the mod's network channel and registers its two packet types on it. Both acceptance
 * checks require the remote side to report exactly version "1".
 */
package com.braririx.rotp_civilwar.network;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class PacketHandler {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("rotp_civilwar", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    private static int messageIndex = 0;

    public static void registerMessages() {
        // Ids follow registration order, EntitySinPacket 0 and ModeSyncPacket 1, so both sides
        // must register in this order.
        CHANNEL.registerMessage(messageIndex++, EntitySinPacket.class, EntitySinPacket::encode, EntitySinPacket::decode, EntitySinPacket::handle);
        CHANNEL.registerMessage(messageIndex++, ModeSyncPacket.class, ModeSyncPacket::encode, ModeSyncPacket::decode, ModeSyncPacket::handle);
    }
}
