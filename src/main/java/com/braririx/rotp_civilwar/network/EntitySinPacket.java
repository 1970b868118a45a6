/*
 * Carries an entity id and a sin amount to the client, where handle writes the amount into that
 * entity's SinValueProvider capability and, when the entity is field_71439_g, also into KarmaHud.
 * The lookup and writes run inside enqueueWork rather than directly in handle.
 */
package com.braririx.rotp_civilwar.network;

import com.braririx.rotp_civilwar.client.KarmaHud;
import com.braririx.rotp_civilwar.effect.SinValueProvider;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class EntitySinPacket {
    private final int entityId;
    private final int amount;

    public EntitySinPacket(int entityId, int amount) {
        this.entityId = entityId;
        this.amount = amount;
    }

    public static void encode(EntitySinPacket msg, PacketBuffer buf) {
        buf.writeInt(msg.entityId);
        buf.writeInt(msg.amount);
    }

    public static EntitySinPacket decode(PacketBuffer buf) {
        // Java evaluates arguments left to right, so the id is read before the amount, matching
        // the write order in encode.
        return new EntitySinPacket(buf.readInt(), buf.readInt());
    }

    public static void handle(EntitySinPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            Minecraft minecraft = Minecraft.func_71410_x();
            if (minecraft.field_71441_e != null) {
                Entity entity = minecraft.field_71441_e.func_73045_a(msg.entityId);
                if (entity instanceof LivingEntity) {
                    // Living entities without the capability are skipped silently.
                    entity.getCapability(SinValueProvider.SIN_VALUE_CAP).ifPresent(sv -> sv.setSinValue(msg.amount));
                    if (entity == minecraft.field_71439_g) {
                        KarmaHud.setOwnKarma(msg.amount);
                    }
                }
            }
        });
        // Marked handled at once, even though the queued work runs later.
        ctx.setPacketHandled(true);
    }
}
