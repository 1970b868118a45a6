// Stand-in for RotP's packet channel (com.github.standobyte.jojo.network.PacketManager), written for this add-on.
package com.github.standobyte.jojo.network;

import com.github.standobyte.jojo.JojoMod;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.github.standobyte.jojo.power.impl.stand.type.StandType;

import net.minecraft.entity.*;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.*;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class PacketManager {
    private static SimpleChannel channel;

    public static synchronized void init() {
        if (channel != null) return;
        channel = NetworkRegistry.newSimpleChannel(new ResourceLocation(JojoMod.MOD_ID, "main"), () -> "1", "1"::equals, "1"::equals);
        channel.registerMessage(0, StandTypePacket.class, StandTypePacket::encode, StandTypePacket::decode, StandTypePacket::handle);
    }

    private static StandTypePacket typePacket(LivingEntity entity, StandType<?> type) {
        ResourceLocation name = type == null ? null : type.getRegistryName();
        return new StandTypePacket(entity.func_145782_y(), name == null ? "" : name.toString());
    }

    public static void sendTypeToTracking(LivingEntity entity, StandType<?> type) {
        if (channel == null || entity.field_70170_p == null || entity.field_70170_p.field_72995_K) return;
        channel.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity), typePacket(entity, type));
    }

    public static void sendAllTypesTo(ServerPlayerEntity player) {
        if (channel == null || player.field_70170_p == null) return;
        for (Entity entity : player.field_70170_p.entities()) {
            IStandPower power = entity instanceof LivingEntity ? IStandPower.getStandPowerOptional((LivingEntity) entity).orElse(null) : null;
            if (power != null && power.getType() != null) {
                channel.send(PacketDistributor.PLAYER.with(() -> player), typePacket((LivingEntity) entity, power.getType()));
            }
        }
    }
}
