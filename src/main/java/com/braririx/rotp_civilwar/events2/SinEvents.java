/*
 * Keeps a sin value for each player on the server and mirrors it to clients. A capability provider
 * is attached to every player entity. Item tosses, kills and a per-tick water check then change
 * the stored value, and after a change syncSinValue broadcasts an EntitySinPacket to all players,
 * carrying the player's func_145782_y number and current value. On login the joining player's
 * value is broadcast, and every other player's value is sent to the joiner alone, so a new client
 * also learns the values of players already online.
 */
package com.braririx.rotp_civilwar.events2;

import com.braririx.rotp_civilwar.effect.SinValueProvider;
import com.braririx.rotp_civilwar.network.EntitySinPacket;
import com.braririx.rotp_civilwar.network.PacketHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "rotp_civilwar")
public class SinEvents {

    /**
     * Key under which the provider is attached; each player gets one provider under this key.
     */
    private static final ResourceLocation sinValueKey = new ResourceLocation("civilwar", "sin_value");

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only player entities get the capability, so on any other entity the getCapability
        // lookups in this class find nothing and their ifPresent bodies are skipped.
        if (event.getObject() instanceof PlayerEntity) {
            event.addCapability(sinValueKey, new SinValueProvider());
        }
    }


    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getPlayer() instanceof ServerPlayerEntity) {
            ServerPlayerEntity player = (ServerPlayerEntity) event.getPlayer();
            syncSinValue(player);

            // Sync all existing players' sin values to the new player
            for (ServerPlayerEntity existingPlayer : player.func_184102_h().func_184103_al().func_181057_v()) {
                // The joiner is skipped because its own value already reached everyone, itself
                // included, through the syncSinValue call above.
                if (existingPlayer != player) {
                    existingPlayer.getCapability(SinValueProvider.SIN_VALUE_CAP).ifPresent(sinValue -> {
                        EntitySinPacket packet = new EntitySinPacket(existingPlayer.func_145782_y(), sinValue.getSinValue());
                        // The PLAYER target sends only to the joiner; players already online
                        // already have each other's values.
                        PacketHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
                    });
                }
            }
        }
    }


    /**
     * Sends to every connected player through PacketDistributor.ALL, not only to those near this
     * player; nothing is sent if the player lacks the capability.
     */
    public static void syncSinValue(ServerPlayerEntity player) {
        player.getCapability(SinValueProvider.SIN_VALUE_CAP).ifPresent(sinValue -> {
            EntitySinPacket packet = new EntitySinPacket(player.func_145782_y(), sinValue.getSinValue());
            PacketHandler.CHANNEL.send(PacketDistributor.ALL.noArg(), packet);
        });
    }

    @SubscribeEvent
    public static void onItemToss(ItemTossEvent event) {
        PlayerEntity player = event.getPlayer();
        if (player instanceof ServerPlayerEntity) {
            ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;

            serverPlayer.getCapability(SinValueProvider.SIN_VALUE_CAP).ifPresent(sinValue -> {
                // Every toss adds minor sin, whatever the item or stack size.
                sinValue.addMinorSin();
                syncSinValue(serverPlayer); // Sync sin value and broadcast to all players
            });
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event){
        LivingEntity deadEntity = event.getEntityLiving();
        if (event.getSource().func_76346_g() instanceof PlayerEntity) {
            PlayerEntity killer = (PlayerEntity) event.getSource().func_76346_g();

            // When func_201670_d on the killer's field_70170_p is true the handler stops here, so
            // sin is added and sent only where that check is false.
            if (killer.field_70170_p.func_201670_d()) return;

            killer.getCapability(SinValueProvider.SIN_VALUE_CAP).ifPresent(sinValue -> {

                // The branch order decides the weight. A player kill is major sin, an animal is
                // moderate, and a MobEntity that is not a MonsterEntity is notable. Monsters and
                // living entities outside these types add nothing. Killing a monster, for example,
                // leaves the value unchanged, but the sync below still sends it.
                if (deadEntity instanceof PlayerEntity) {
                    sinValue.addMajorSin();
                } else if (deadEntity instanceof AnimalEntity) {
                    sinValue.addModerateSin();
                } else if (deadEntity instanceof MobEntity && !(deadEntity instanceof MonsterEntity)) {
                    sinValue.addNotableSin();
                }

                // syncSinValue takes a ServerPlayerEntity, so for a killer of any other player
                // type the value changes here but is not sent.
                if (killer instanceof ServerPlayerEntity) {
                    syncSinValue((ServerPlayerEntity) killer);
                }
            });
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, in the END phase only, and skips players whose func_201670_d check
        // is true, so the water check is applied once per tick.
        if (event.phase == TickEvent.Phase.END && !event.player.field_70170_p.func_201670_d()) {
            if (event.player instanceof ServerPlayerEntity) {
                ServerPlayerEntity serverPlayer = (ServerPlayerEntity) event.player;

                serverPlayer.getCapability(SinValueProvider.SIN_VALUE_CAP).ifPresent(sinValue -> {
                    // The value is read before tickWaterCheck so that a change made by it can be
                    // detected; if nothing changed, no packet goes out, which avoids a broadcast
                    // every tick.
                    int previousSin = sinValue.getSinValue();

                    sinValue.tickWaterCheck(serverPlayer);

                    // Sync if Sin has changed
                    if (previousSin != sinValue.getSinValue()) {
                        syncSinValue(serverPlayer);
                    }
                });
            }
        }
    }
}
