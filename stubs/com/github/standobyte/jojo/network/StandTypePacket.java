// Stand-in for RotP's stand power sync packet (server to client), written for this add-on.
package com.github.standobyte.jojo.network;

import java.util.function.Supplier;

import com.github.standobyte.jojo.client.ClientStandSync;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class StandTypePacket {
    public final int entityId;
    public final String standType;

    public StandTypePacket(int entityId, String standType) {
        this.entityId = entityId;
        this.standType = standType;
    }

    public static void encode(StandTypePacket msg, PacketBuffer buf) {
        buf.writeInt(msg.entityId);
        buf.func_180714_a(msg.standType);
    }

    public static StandTypePacket decode(PacketBuffer buf) { return new StandTypePacket(buf.readInt(), buf.func_150789_c(256)); }

    public static void handle(StandTypePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> ClientStandSync.receiveType(msg.entityId, msg.standType));
        ctx.get().setPacketHandled(true);
    }
}
