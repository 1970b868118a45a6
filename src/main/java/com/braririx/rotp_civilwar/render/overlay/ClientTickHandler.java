/*
 * Each client tick, in the END phase, applies the wrap effect's amp to the local player. From amp
 * 2 up it forces the swimming pose and zeroes field_70737_aN, and from amp 1 up it passes false to
 * func_70637_d.
 */
package com.braririx.rotp_civilwar.render.overlay;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Pose;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import com.braririx.rotp_civilwar.registry.ModEffects;

@Mod.EventBusSubscriber(modid = "rotp_civilwar", value = Dist.CLIENT)
public class ClientTickHandler {
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        if (player == null) return;

        EffectInstance eff = player.func_70660_b(ModEffects.wrapEffect.get());
        if (eff != null) {
            int amp = eff.func_76458_c();
            if (amp >= 2) {
                // Amplifier 2 and above: force the swimming pose and clear the hurt timer
                player.func_204711_a(true);
                // This runs every tick, so the pose is forced again even if something changes it
                // between ticks.
                player.func_213301_b(Pose.SWIMMING);
                player.func_213323_x_();
                player.field_70737_aN = 0;
            }
            // This is not an else branch, so amp 2 and higher run both branches.
            if (amp >= 1) {
                player.func_70637_d(false);
            }
        }
    }
}
