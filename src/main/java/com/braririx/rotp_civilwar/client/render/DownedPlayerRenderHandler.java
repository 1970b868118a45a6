/*
 * Before each player is drawn, tips the model over when that player has the civil war stand,
 * carries a karma flag in KarmaRegistry, and is at low health. The stand check compares the
 * IStandPower type with ModStands.civilWarStand, and players without that stand return before the
 * registry is consulted. When every condition holds, the event's MatrixStack is rotated 90 degrees
 * so the player render that follows draws the player lying down.
 */
package com.braririx.rotp_civilwar.client.render;

import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.braririx.rotp_civilwar.client.KarmaRegistry;
import com.braririx.rotp_civilwar.registry.ModStands;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rotp_civilwar", value = Dist.CLIENT)
public class DownedPlayerRenderHandler {
    
    @SubscribeEvent
    public static void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
        PlayerEntity player = event.getPlayer();
        if (player == null) return;
        
        // 检查玩家是否使用内战替身
        boolean hasCivilWarStand = IStandPower.getStandPowerOptional(player)
                .map(power -> {
                    return power.getType() == ModStands.civilWarStand.getStandType();
                })
                .orElse(false);
        
        if (!hasCivilWarStand) return;
        
        // 检查是否有罪责值标志
        boolean hasKarma = KarmaRegistry.hasKarmaFlag(player);
        
        // 检查玩家是否为濒死状态
        boolean isDown = player.func_110143_aJ() <= 1.0f && !player.func_233643_dh_();
        
        if (hasKarma && isDown) {
            // 获取3D渲染变换矩阵
            MatrixStack matrixStack = event.getMatrixStack();
            
            // 绕X轴旋转90度，使玩家倒下
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(90.0F));
        }
    }
}
