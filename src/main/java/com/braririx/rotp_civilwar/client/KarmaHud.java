/*
 * Draws karma tooltips on the in-game overlay: one for the entity the local player is looking at
 * and one for the player's own value. A single instance is created by init and registered on the
 * Forge event bus. On each full-overlay pre-render event it picks a target from the entities fed
 * in through addEntity and removeEntity, reads that target's karma, and draws it right of screen
 * centre. The own-value tooltip shows a number pushed in through setOwnKarma and reads no
 * capability. Both tooltips appear only while PhasedGlowAction reports the player glowing or
 * showOwnKarma is set.
 */
package com.braririx.rotp_civilwar.client;

import com.github.standobyte.jojo.client.ClientUtil;
import com.github.standobyte.jojo.client.ui.actionshud.ActionsOverlayGui;
import com.github.standobyte.jojo.client.ui.tooltip.CustomTooltipRender;
import com.github.standobyte.jojo.client.ui.tooltip.TextTooltipLine;
import com.github.standobyte.jojo.power.IPower;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.braririx.rotp_civilwar.effect.SinValue;
import com.braririx.rotp_civilwar.effect.SinValueProvider;
import com.braririx.rotp_civilwar.glow.phased.PhasedGlowAction;
import com.braririx.rotp_civilwar.sin.SinCalculator;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class KarmaHud {
    /**
     * Set once by init and null until then, so getInstance returns null before init is called.
     */
    private static KarmaHud INSTANCE = null;
    private final Minecraft mc;
    /**
     * Candidate targets, changed only through addEntity and removeEntity. Because this is a
     * HashSet, adding the same entity twice keeps one entry. Entities stay here until removed;
     * findTargetEntity skips any that fail func_70089_S.
     */
    private final Set<Entity> nearbyEntities = new HashSet<>();
    /**
     * Reassigned on every qualifying frame by updateTargetScreenPos and read by renderTargetKarma.
     * It is null when no candidate passes the distance and view-cone filters.
     */
    private Entity targetEntity;
    private ClientUtil.PosOnScreen targetScreenPos;

    // 用于显示自己罪责值的全局状态
    private static boolean showOwnKarma = false;
    /**
     * Static like showOwnKarma, so setOwnKarma works even while INSTANCE is null. It is drawn as
     * given, with no lookup of its own.
     */
    private static int ownKarma = 0;

    private KarmaHud(Minecraft mc) {
        this.mc = mc;
    }

    /**
     * The null guard means repeated calls create and register only one instance. A second
     * registration would make every overlay event draw each tooltip twice.
     */
    public static void init(Minecraft mc) {
        if (INSTANCE == null) {
            INSTANCE = new KarmaHud(mc);
            MinecraftForge.EVENT_BUS.register(INSTANCE);
        }
    }

    public static KarmaHud getInstance() {
        return INSTANCE;
    }

    public void addEntity(Entity entity) {
        nearbyEntities.add(entity);
    }

    public void removeEntity(Entity entity) {
        nearbyEntities.remove(entity);
    }

    // 设置是否显示自己罪责值
    public static void setShowOwnKarma(boolean show) {
        showOwnKarma = show;
    }

    // 设置自己罪责值
    public static void setOwnKarma(int karma) {
        ownKarma = karma;
    }

    /**
     * Returns false when there is no local player.
     */
    private boolean shouldRender() {
        if (mc.field_71439_g == null) return false;
        // 如果PhasedGlowAction已激活，或者showOwnKarma为true，就应该渲染
        return PhasedGlowAction.isGlowing(mc.field_71439_g) || showOwnKarma;
    }

    @SubscribeEvent
    public void onRenderGameOverlay(RenderGameOverlayEvent.Pre event) {
        // Pre fires once per overlay element, and only the ALL pass is used, so each tooltip is
        // drawn once per frame rather than once per element.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) {
            return;
        }
        
        MatrixStack poseStack = event.getMatrixStack();
        if (poseStack == null) {
            return;
        }

        // Computed once and shared by both branches below. Because shouldRender is true whenever
        // showOwnKarma is set, that flag alone also enables the target tooltip.
        boolean shouldRender = shouldRender();
        
        // 渲染目标罪责值（仅当shouldRender为true时）
        if (shouldRender && !nearbyEntities.isEmpty()) {
            // Must run before renderTargetKarma, which reads the targetEntity this call assigns.
            updateTargetScreenPos(poseStack);
            renderTargetKarma(poseStack);
        }
        
        // 渲染你的罪责值（仅当showOwnKarma为true时）
        if (shouldRender && showOwnKarma) {
            renderOwnKarma(poseStack);
        }
    }

    private void updateTargetScreenPos(MatrixStack poseStack) {
        targetEntity = findTargetEntity();
        if (targetEntity != null) {
            // Aims at the entity's vertical middle: the position from func_242282_l raised by half
            // of func_213302_cg. For example, a height of 1.8 lifts the point by 0.9.
            Vector3d entityMidPos = targetEntity.func_242282_l(mc.func_184121_ak())
                    .func_72441_c(0, targetEntity.func_213302_cg() * 0.5F, 0);
            ActiveRenderInfo cameraInfo = mc.field_71460_t.func_215316_n();
            targetScreenPos = ClientUtil.posOnScreen(entityMidPos, cameraInfo, poseStack, 
                    mc.field_71460_t.func_228382_a_(cameraInfo, mc.func_184121_ak(), true));
        }
    }

    private Entity findTargetEntity() {
        if (mc.field_71439_g == null) return null;
        
        Vector3d eyePos = mc.field_71460_t.func_215316_n().func_216785_c();
        Vector3d lookVec = mc.field_71439_g.func_70040_Z();
        
        // Keeps entities that pass func_70089_S, are not the local player, lie within 50 of the
        // camera position eyePos, and sit inside the view cone. It then returns the one nearest to
        // eyePos by box centre, or null if none remain.
        return nearbyEntities.stream()
                .filter(Entity::func_70089_S)
                .filter(entity -> entity != mc.field_71439_g)
                .filter(entity -> {
                    // 检查实体是否在玩家视线方向上
                    Vector3d entityPos = entity.func_174813_aQ().func_189972_c();
                    Vector3d toEntity = entityPos.func_178788_d(eyePos);
                    
                    // 距离限制：在50格内才考虑
                    if (toEntity.func_72433_c() > 50) return false;
                    
                    // Both vectors are unit length, so the dot product is the cosine of the angle
                    // between them; 0.98 is about 11.5 degrees off-axis in any direction.
                    double angleCos = toEntity.func_72432_b().func_72430_b(lookVec);
                    // Example: an entity straight ahead gives 1.0 and is kept, while one 15
                    // degrees off gives about 0.966 and is dropped.
                    return angleCos > 0.98; // 约11.5度
                })
                .min(Comparator.comparingDouble(entity -> {
                    Vector3d entityPos = entity.func_174813_aQ().func_189972_c();
                    return entityPos.func_72438_d(eyePos);
                }))
                .orElse(null);
    }

    private void renderTargetKarma(MatrixStack poseStack) {
        if (targetEntity == null) return;

        List<TextTooltipLine> tooltipLines = new ArrayList<>();
        
        // Stays 0 for non-living targets. Players read the SIN_VALUE_CAP capability and fall back
        // to 0 when it is absent; other living entities are scored by SinCalculator.
        int karma = 0;
        if (targetEntity instanceof LivingEntity) {
            LivingEntity livingEntity = (LivingEntity) targetEntity;
            if (livingEntity instanceof PlayerEntity) {
                karma = livingEntity.getCapability(SinValueProvider.SIN_VALUE_CAP)
                        .map(SinValue::getSinValue).orElse(0);
            } else {
                karma = SinCalculator.getSinValue(livingEntity);
            }
        }
        String karmaText = "罪责值: " + karma;
        
        StringTextComponent karmaComponent = new StringTextComponent(karmaText);
        tooltipLines.add(new TextTooltipLine(karmaComponent));

        // 使用屏幕中央右侧位置显示
        int screenWidth = mc.func_228018_at_().func_198107_o();
        int screenHeight = mc.func_228018_at_().func_198087_p();
        // Anchored right of and above screen centre: on a 427 by 240 screen the tooltip starts at
        // x 233, y 90.
        int tooltipX = screenWidth / 2 + 20; // 屏幕中央右侧20格
        int tooltipY = screenHeight / 2 - 30; // 垂直稍微上移

        int mainColor = ActionsOverlayGui.getPowerUiColor(IPower.PowerClassification.STAND);
        int[] mainColorArr = ClientUtil.rgbInt(mainColor);
        // -268435456 is 0xF0000000, giving alpha 0xF0 over the stand colour with each channel
        // divided by 5; for example, a red channel of 200 becomes 40.
        int borderColorStart = -268435456 + ClientUtil.fromRgbInt(mainColorArr[0] / 5, mainColorArr[1] / 5, mainColorArr[2] / 5);
        // 1342177280 is 0x50000000, so when mainColor's top byte is zero this is the stand colour
        // at alpha 0x50.
        int bgColor = 1342177280 + mainColor;
        // 16711422 is 0xFEFEFE. Masking drops each channel's low bit so the shift halves red,
        // green and blue without bits spilling between them, and OR-ing back bgColor & 0xFF000000
        // keeps the alpha. For example, 0x50FF8040 becomes 0x507F4020.
        int bgColorHighlight = (bgColor & 16711422) >> 1 | bgColor & -16777216;

        CustomTooltipRender.drawHoveringText(poseStack, tooltipLines, tooltipX, tooltipY, screenWidth, screenHeight, -1, 
                borderColorStart, bgColor, bgColorHighlight, mc.field_71466_p, false);
    }

    private void renderOwnKarma(MatrixStack poseStack) {
        if (mc.field_71439_g == null) return;

        // Shows the last value given to setOwnKarma, or 0 if it was never called; nothing in this
        // method refreshes it.
        int karma = ownKarma;
        
        List<TextTooltipLine> tooltipLines = new ArrayList<>();
        
        String karmaText = "我的罪责值: " + karma;
        StringTextComponent karmaComponent = new StringTextComponent(karmaText);
        tooltipLines.add(new TextTooltipLine(karmaComponent));

        // 使用屏幕右下角显示
        int screenWidth = mc.func_228018_at_().func_198107_o();
        int screenHeight = mc.func_228018_at_().func_198087_p();
        // Fixed offsets from the bottom-right corner: on a 427 by 240 screen the tooltip starts at
        // x 307, y 200.
        int tooltipX = screenWidth - 120; // 屏幕右侧，留空间
        int tooltipY = screenHeight - 40; // 屏幕底部，上移一些

        // Same colour derivation as renderTargetKarma, so both tooltips share the stand UI colour.
        // A change to one should be mirrored in the other.
        int mainColor = ActionsOverlayGui.getPowerUiColor(IPower.PowerClassification.STAND);
        int[] mainColorArr = ClientUtil.rgbInt(mainColor);
        int borderColorStart = -268435456 + ClientUtil.fromRgbInt(mainColorArr[0] / 5, mainColorArr[1] / 5, mainColorArr[2] / 5);
        int bgColor = 1342177280 + mainColor;
        int bgColorHighlight = (bgColor & 16711422) >> 1 | bgColor & -16777216;

        CustomTooltipRender.drawHoveringText(poseStack, tooltipLines, tooltipX, tooltipY, screenWidth, screenHeight, -1, 
                borderColorStart, bgColor, bgColorHighlight, mc.field_71466_p, false);
    }
}
