/*
 * Paints a red tint over the whole HUD for a local player whose stand is the civil war stand type.
 * Per UUID, the tint latches on once the karma flag is set, health is at most 1 and
 * func_233643_dh_ is false. It then stays on, fading as health returns, until health is full or
 * the karma flag is gone.
 */
package com.braririx.rotp_civilwar.render.overlay;

import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.braririx.rotp_civilwar.client.KarmaRegistry;
import com.braririx.rotp_civilwar.registry.ModStands;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rotp_civilwar", value = Dist.CLIENT)
public class LowHealthOverlay {
    /**
     * Holds only true values; an absent entry means off, so entries are removed rather than set to
     * false.
     */
    private static final Map<UUID, Boolean> lowHealthFlags = new HashMap<>();

    @SubscribeEvent
    public static void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;
        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity player = mc.field_71439_g;
        if (player == null) return;
        boolean hasWarStand = IStandPower.getStandPowerOptional(player)
                .map(p -> p.getType() == ModStands.civilWarStand.getStandType())
                .orElse(false);
        if (!hasWarStand) return;

        float hp = player.func_110143_aJ();
        float maxHp = player.func_110138_aP();
        boolean regenBlocked = KarmaRegistry.hasKarmaFlag(player) && hp <= 1.0f && !player.func_233643_dh_();

        UUID id = player.func_110124_au();
        // Update flags
        if (regenBlocked) lowHealthFlags.put(id, true);
        Boolean flag = lowHealthFlags.get(id);
        if (flag == null || !flag) return;
        // Clear the flag once health is full or the karma flag is gone
        if (hp >= maxHp - 0.0001f || !KarmaRegistry.hasKarmaFlag(player)) {
            // The 0.0001 margin treats health that is a rounding error below max as full.
            lowHealthFlags.remove(id);
            return;
        }

        // Tint intensity grows with missing health; full intensity while regenBlocked holds
        float normalized = 1.0f - Math.min(hp / Math.max(1.0f, maxHp), 1.0f);
        float base = 0.20f;
        // Example: hp 5 of 20 gives normalized 0.75 and alpha 0.15, so a = round(38.25) = 38 and
        // the colour is 0x26FF0000; max(1, maxHp) guards the division.
        float alpha = base * (regenBlocked ? 1.0f : normalized);
        // At or below this, meaning health within about 5% of max, nothing is drawn.
        if (alpha <= 0.01f) return;
        int width = mc.func_228018_at_().func_198107_o();
        int height = mc.func_228018_at_().func_198087_p();
        MatrixStack ms = event.getMatrixStack();

        RenderSystem.enableBlend();
        // Alpha goes into the top byte of the ARGB value and red into the byte below it.
        int a = Math.round(alpha * 255.0f) << 24;
        int color = a | 0xFF0000;
        AbstractGui.func_238467_a_(ms, 0, 0, width, height, color);
        RenderSystem.disableBlend();
    }
}
