/*
 * Draws an 18-pixel icon near the bottom-left of the HUD whenever the local player's stand is the
 * civil war stand type. With the karma flag set, the icon is opaque and has a red outline whose
 * alpha pulses over time. Without the flag, the icon is half transparent and its outline is solid
 * white.
 */
package com.braririx.rotp_civilwar.render.overlay;

import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import com.braririx.rotp_civilwar.client.KarmaRegistry;
import com.braririx.rotp_civilwar.registry.ModStands;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rotp_civilwar", value = Dist.CLIENT)
public class StandActionIndicator {
    private static final ResourceLocation indicatorTexture = new ResourceLocation("rotp_civilwar", "textures/action/transference_sin.png");

    @SubscribeEvent
    public static void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;
        Minecraft mc = Minecraft.func_71410_x();
        ClientPlayerEntity player = mc.field_71439_g;
        if (player == null) return;
        boolean hasWarStand = IStandPower.getStandPowerOptional(player)
                .map(p -> p.getType() == ModStands.civilWarStand.getStandType())
                .orElse(false);
        if (!hasWarStand) return;

        int screenWidth = mc.func_228018_at_().func_198107_o();
        int screenHeight = mc.func_228018_at_().func_198087_p();
        int size = 18;
        int x = 6; // bottom-left
        // Example: a height of 240 puts y at 208, so the icon spans rows 208 to 226.
        int y = screenHeight - size - 14; // 14 px above the bottom edge

        MatrixStack ms = event.getMatrixStack();
        RenderSystem.enableBlend();

        // Draw icon (dim if not active)
        boolean active = KarmaRegistry.hasKarmaFlag(player);
        mc.func_110434_K().func_110577_a(indicatorTexture);
        RenderSystem.defaultBlendFunc();
        // The colour is set just for the icon blit and reset to white right after, so later HUD
        // draws are not left at half alpha.
        RenderSystem.color4f(1.0f, 1.0f, 1.0f, active ? 1.0f : 0.5f);
        AbstractGui.func_238463_a_(ms, x, y, 0, 0, size, size, size, size);
        RenderSystem.color4f(1.0f, 1.0f, 1.0f, 1.0f);

        // Outline
        int color = active ? 0xFF0000 | (int)(96 + (0.5f + 0.5f * (float)Math.sin((mc.field_71441_e != null ? mc.field_71441_e.func_82737_E() : System.currentTimeMillis()/50) / 8.0f)) * 159) << 24
                           : 0xFFFFFFFF;
        // In the active colour, the sine of time/8 is mapped to 0..1 and scaled to an alpha of 96
        // to 255 in the top byte. Time is the world's func_82737_E value, or milliseconds/50 when
        // there is no world. At sine 0 the alpha is 175, giving 0xAFFF0000. The four fills are the
        // top, bottom, left and right 1-pixel edges, drawn over the icon.
        AbstractGui.func_238467_a_(ms, x, y, x + size, y + 1, color);
        AbstractGui.func_238467_a_(ms, x, y + size - 1, x + size, y + size, color);
        AbstractGui.func_238467_a_(ms, x, y, x + 1, y + size, color);
        AbstractGui.func_238467_a_(ms, x + size - 1, y, x + size, y + size, color);

        RenderSystem.disableBlend();
    }
}
