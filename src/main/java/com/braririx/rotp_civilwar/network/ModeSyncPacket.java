package com.braririx.rotp_civilwar.network;

import com.braririx.rotp_civilwar.client.KarmaRegistry;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Carries an entity id and a boolean flag that are stored in KarmaRegistry on the receiving side.
 */
public class ModeSyncPacket {

    private final int entityId;
    private final boolean flag;

    public ModeSyncPacket(int entityId, boolean flag) {
        this.entityId = entityId;
        this.flag = flag;
    }

    /**
     * Write order must mirror decode: the id first, then the boolean.
     */
    public static void encode(ModeSyncPacket msg, PacketBuffer buf) {
        buf.writeInt(msg.entityId);
        buf.writeBoolean(msg.flag);
    }

    public static ModeSyncPacket decode(PacketBuffer buf) {
        int entityId = buf.readInt();
        boolean flag = buf.readBoolean();
        return new ModeSyncPacket(entityId, flag);
    }

    public static void handle(ModeSyncPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context ctx = contextSupplier.get();
        // Queued so the registry is only touched on the main thread, not the network thread.
        ctx.enqueueWork(() -> {
            // Packets that arrive while this field is null are dropped, not buffered for later.
            if (Minecraft.func_71410_x().field_71441_e != null) {
                KarmaRegistry.setKarmaFlag(msg.entityId, msg.flag);
            }
        });
        ctx.setPacketHandled(true);
    }
}
