/*
 * While the local player has the wrap effect, shades a full-width band in semi-transparent light
 * blue that rises from the bottom of the screen. Its height is set by amp: a quarter of the screen
 * per level from 0 to 3.
 */
package com.braririx.rotp_civilwar.render.overlay;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import com.braririx.rotp_civilwar.registry.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rotp_civilwar", value = Dist.CLIENT)
public class ScreenTintOverlay {
    @SubscribeEvent
    public static void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;
        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity player = mc.field_71439_g;
        if (player == null) return;

        EffectInstance eff = player.func_70660_b(ModEffects.wrapEffect.get());
        if (eff == null) return;
        int amp = eff.func_76458_c();
        float pct = getTintFraction(amp);
        // Every case in getTintFraction returns more than 0, so with the current table this return
        // is never taken.
        if (pct <= 0) return;

        int width = mc.func_228018_at_().func_198107_o();
        int height = mc.func_228018_at_().func_198087_p();
        // Example: height 240 and amp 1 give tintH 120 and y 120, so the band covers rows 120 to
        // 240.
        int tintH = Math.round(height * pct);
        int y = height - tintH; // from the bottom

        MatrixStack ms = event.getMatrixStack();
        RenderSystem.enableBlend();
        int color = 0x6600A0FF; // semi-transparent light blue (~40%)
        AbstractGui.func_238467_a_(ms, 0, y, width, y + tintH, color); // full-width strip
        RenderSystem.disableBlend();
    }

    private static float getTintFraction(int amp) {
        switch (amp) {
            case 0: return 0.25f;
            case 1: return 0.50f;
            case 2: return 0.75f;
            case 3: return 1.00f;
            // Negative amps and amps above 3 fall back to a quarter, so amp 4 draws a smaller band
            // than amp 3.
            default: return 0.25f;
        }
    }
}
