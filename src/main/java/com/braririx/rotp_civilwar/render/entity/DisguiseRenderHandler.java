/*
 * Disguises other living entities on the client while the local player has the wrap effect.
 * onRenderLivingPre sorts each entity as hostile, or as player or passive, and renderAs draws a
 * newly built substitute of a picked entity type in its place, cancelling the original draw. The
 * type comes from a fixed pool indexed by the entity's UUID hash, so a given entity keeps the same
 * disguise every frame. The static rendering flag is set only while a substitute is drawn, so
 * renders nested inside that draw pass through untouched.
 */
package com.braririx.rotp_civilwar.render.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.braririx.rotp_civilwar.registry.ModEffects;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rotp_civilwar", value = Dist.CLIENT)
public class DisguiseRenderHandler {

    private static final Map<UUID, Float> renderScales = new HashMap<>();
    private static final Map<UUID, Float> renderOffsets = new HashMap<>();
    /**
     * True only while renderAs draws a substitute; it is reset in a finally block, so an exception
     * cannot leave every later entity undisguised.
     */
    private static boolean rendering = false;
    private static boolean disguiseEnabled = false;

    @SubscribeEvent
    public static void onRenderWorldLast(RenderWorldLastEvent event) { }

    @SubscribeEvent
    public static void onRenderPlayerPost(RenderPlayerEvent.Post event) { }

    @SubscribeEvent
    public static void onRenderPlayerPre(RenderPlayerEvent.Pre event) { }

    /**
     * Yields -1 when the effect is absent, which keeps that case apart from a real amplifier of 0.
     */
    private static int getEffectAmplifier(PlayerEntity player) {
        EffectInstance effect = player.func_70660_b(ModEffects.wrapEffect.get());
        return effect != null ? effect.func_76458_c() : -1;
    }

    @SubscribeEvent
    public static void onRenderLivingPre(RenderLivingEvent.Pre<LivingEntity, EntityModel<LivingEntity>> event) {
        PlayerEntity localPlayer = Minecraft.func_71410_x().field_71439_g;
        LivingEntity entity = event.getEntity();
        // The local player is never disguised, and with no local player there is nothing to check
        // the effect on.
        if (localPlayer == null || entity == localPlayer) return;
        // When the substitute's own render fires this event, returning here stops the substitute
        // from being disguised in turn.
        if (rendering) return;
        if (localPlayer.func_70660_b(ModEffects.wrapEffect.get()) == null) return;

        try {
            // Hostile is tested first, so an entity that would also count as passive gets a mob
            // disguise; entities matching neither branch draw normally, and any throwable from
            // this work is caught here.
            if (isHostile(entity)) {
                renderAs(entity, pickMobType(entity), event);
            } else if (isOtherPlayer(entity, localPlayer) || isPassive(entity)) {
                renderAs(entity, pickPassiveType(entity), event);
            }
        } catch (Throwable ignored) { }
    }

    @SuppressWarnings("unchecked")
    private static <T extends LivingEntity> void renderAs(LivingEntity original,
            EntityType<T> type, RenderLivingEvent.Pre<LivingEntity, EntityModel<LivingEntity>> event) {
        EntityRendererManager dispatcher = Minecraft.func_71410_x().func_175598_ae();
        // If the type yields no entity, the method returns before cancelling, so the original
        // still draws.
        LivingEntity substitute = type.func_200721_a(original.field_70170_p);
        if (substitute == null) return;
        substitute.func_82149_j(original);
        // For three of the copied fields, the original's single value fills two fields of the
        // substitute.
        substitute.field_70759_as = original.field_70759_as;
        substitute.field_70758_at = original.field_70759_as;
        substitute.field_70177_z = original.field_70177_z;
        substitute.field_70126_B = original.field_70177_z;
        substitute.field_70125_A = original.field_70125_A;
        substitute.field_70127_C = original.field_70125_A;
        substitute.field_70173_aa = original.field_70173_aa;
        substitute.field_184619_aG = original.field_184619_aG;
        substitute.field_70721_aZ = original.field_70721_aZ;
        substitute.field_184618_aE = original.field_184618_aE;
        EntityRenderer<?> subRenderer = dispatcher.func_78713_a(substitute);
        // Cancelling happens only for a LivingRenderer; with any other renderer the event goes on
        // and the original entity draws as usual.
        if (subRenderer instanceof LivingRenderer) {
            event.setCanceled(true);
            MatrixStack ms = event.getMatrixStack();
            // Pushing here and popping in the finally keeps the caller's matrix stack balanced
            // even if the render throws; the substitute is drawn with the original's yaw and the
            // event's partial tick, buffers and light.
            ms.func_227860_a_();
            try {
                rendering = true;
                ((EntityRenderer<LivingEntity>) subRenderer).func_225623_a_(
                        substitute, original.field_70177_z, event.getPartialRenderTick(),
                        ms, event.getBuffers(), event.getLight());
            } finally {
                rendering = false;
                ms.func_227865_b_();
            }
        }
    }

    private static boolean isOtherPlayer(LivingEntity entity, PlayerEntity localPlayer) {
        return entity instanceof PlayerEntity && entity != localPlayer;
    }

    private static boolean isHostile(LivingEntity entity) {
        return entity instanceof IMob
                || entity.func_200600_R().func_220339_d() == EntityClassification.MONSTER;
    }

    private static boolean isPassive(LivingEntity entity) {
        EntityClassification cat = entity.func_200600_R().func_220339_d();
        return cat == EntityClassification.CREATURE
                || cat == EntityClassification.AMBIENT
                || cat == EntityClassification.WATER_CREATURE;
    }

    private static EntityType<? extends LivingEntity> pickMobType(LivingEntity entity) {
        EntityType<? extends LivingEntity>[] pool = new EntityType[] {
                EntityType.field_200796_j,
                EntityType.field_200737_ac,
                EntityType.field_200784_X,
                EntityType.field_200795_i,
                EntityType.field_200736_ab,
                EntityType.field_220360_g,
                EntityType.field_200724_aC,
                EntityType.field_220356_B,
                EntityType.field_200749_ao,
                EntityType.field_200791_e,
                EntityType.field_203099_aq
        };
        // Example: a UUID hash of 25 gives 25 % 11 = 3, the fourth entry; the index depends only
        // on the UUID.
        int idx = Math.abs(entity.func_110124_au().hashCode()) % pool.length;
        return pool[idx];
    }

    private static EntityType<? extends LivingEntity> pickPassiveType(LivingEntity entity) {
        EntityType<? extends LivingEntity>[] pool = new EntityType[] {
                EntityType.field_200725_aD,
                EntityType.field_200741_ag,
                EntityType.field_200748_an,
                EntityType.field_200797_k,
                EntityType.field_200759_ay,
                EntityType.field_200803_q,
                EntityType.field_200763_C,
                EntityType.field_204724_o,
                EntityType.field_200750_ap
        };
        // Example: a hash of 25 gives 25 * 31 + 7 = 782, and 782 % 9 = 8, the last of the nine
        // entries; the arithmetic wraps on int overflow.
        int idx = Math.abs(entity.func_110124_au().hashCode() * 31 + 7) % pool.length;
        return pool[idx];
    }

    /**
     * Draws a block state at a world position with a fixed packed light value and the default
     * overlay; the push and pop leave the caller's matrix as it was.
     */
    private static void renderBlockState(BlockPos pos, BlockState state,
            MatrixStack matrices, IRenderTypeBuffer provider, Vector3d cameraPos) {
        matrices.func_227860_a_();
        // Subtracting the camera position turns the block's world position into an offset from the
        // camera.
        matrices.func_227861_a_(pos.func_177958_n() - cameraPos.func_82615_a(),
                pos.func_177956_o() - cameraPos.func_82617_b(), pos.func_177952_p() - cameraPos.func_82616_c());
        Minecraft.func_71410_x().func_175602_ab().func_228791_a_(state, matrices, provider, 15728880,
                OverlayTexture.field_229196_a_);
        matrices.func_227865_b_();
    }
}
