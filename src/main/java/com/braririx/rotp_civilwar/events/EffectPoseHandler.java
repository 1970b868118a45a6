/*
 * Applies tiered movement limits from the wrap effect's amplifier, with -1 meaning the effect is
 * absent. From 1 up, jumps gain no vertical speed and func_70637_d and func_70031_b are cleared
 * each tick; from 2 up, Pose.SWIMMING is forced; from 3 up, horizontal speed is zeroed and only
 * downward vertical speed is kept.
 */
package com.braririx.rotp_civilwar.events;

import com.braririx.rotp_civilwar.registry.ModEffects;

import net.minecraft.entity.Pose;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rotp_civilwar")
public class EffectPoseHandler {
    @SubscribeEvent
    public static void onLivingJump(LivingEvent.LivingJumpEvent event) {
        if (!(event.getEntityLiving() instanceof PlayerEntity)) return;
        PlayerEntity player = (PlayerEntity) event.getEntityLiving();

        EffectInstance wrap = player.func_70660_b(ModEffects.wrapEffect.get());
        int amp = wrap != null ? wrap.func_76458_c() : -1;
        if (amp >= 1) {
            Vector3d vel = player.func_213322_ci();
            player.func_213293_j(vel.field_72450_a, 0.0, vel.field_72449_c);
            player.func_70637_d(false);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        PlayerEntity player = event.player;

        EffectInstance wrap = player.func_70660_b(ModEffects.wrapEffect.get());
        int amp = wrap != null ? wrap.func_76458_c() : -1;
        if (amp >= 2) {
            player.func_204711_a(true);
            player.setForcedPose(Pose.SWIMMING);
            player.func_213323_x_();
        } else {
            // With no side check this runs for every player each tick, so any forced pose set
            // elsewhere is reset to null whenever the amplifier is below 2.
            player.setForcedPose(null);
        }

        if (amp >= 1) {
            player.func_70637_d(false);
            player.func_70031_b(false);
        }
        if (amp >= 3) {
            Vector3d vel = player.func_213322_ci();
            // Math.min keeps a falling speed such as -0.5 but turns any upward speed into 0.0.
            player.func_213293_j(0.0, Math.min(vel.field_72448_b, 0.0), 0.0);
        }
    }
}
