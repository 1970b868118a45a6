/*
 * Records kills made by players into the world's PlayerKillData on the server, with the killer's
 * UUID as the first argument. Killing another player adds the victim's UUID; any other death adds
 * the registry id that EntityType.func_200718_a gives for the victim's type, when it is not null.
 */
package com.braririx.rotp_civilwar.events;

import com.braririx.rotp_civilwar.data.PlayerKillData;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rotp_civilwar")
public class KillHandler {
    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        // Client-side deaths are skipped, so each kill is stored once, by the server.
        if (event.getEntityLiving().field_70170_p.field_72995_K) return;
        
        Entity killer = event.getSource().func_76346_g();
        if (!(killer instanceof PlayerEntity)) return;
        
        PlayerEntity killerPlayer = (PlayerEntity) killer;
        ServerWorld world = (ServerWorld) event.getEntityLiving().field_70170_p;
        PlayerKillData data = PlayerKillData.forWorld(world);
        
        if (event.getEntityLiving() instanceof PlayerEntity) {
            PlayerEntity deadPlayer = (PlayerEntity) event.getEntityLiving();
            // A player who kills themself adds no record.
            if (!killerPlayer.func_110124_au().equals(deadPlayer.func_110124_au())) {
                data.addPlayerKill(killerPlayer.func_110124_au(), deadPlayer.func_110124_au());
            }
        } else if (event.getEntityLiving() instanceof LivingEntity) {
            ResourceLocation mobId = EntityType.func_200718_a(
                event.getEntityLiving().func_200600_R());
            if (mobId != null) {
                data.addMobKill(killerPlayer.func_110124_au(), mobId);
            }
        }
    }
}
