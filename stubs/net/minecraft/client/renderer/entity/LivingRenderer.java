// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.entity.LivingRenderer (SRG names), written for this add-on.
package net.minecraft.client.renderer.entity;

import java.util.*;

import javax.annotation.Nullable;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements IEntityRenderer<T, M> {
    protected M field_77045_g;
    protected final List<LayerRenderer<T, M>> field_177097_h = new ArrayList<>();

    public LivingRenderer(EntityRendererManager manager, M model, float shadowSize) {
        super(manager);
        this.field_77045_g = model;
    }

    public final boolean func_177094_a(LayerRenderer<T, M> layer) { return field_177097_h.add(layer); }
    public List<LayerRenderer<T, M>> layers() { return field_177097_h; }

    @Override
    public M func_217764_d() { return field_77045_g; }

    // Vanilla order: Pre (cancel = nothing drawn), body only with a render type, layers, Post.
    @Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack ms, IRenderTypeBuffer buffer, int packedLight) {
        // Unlike vanilla, the stack gets no body rotation, flip or model offset, and the overlay
        // never shows hurt tint. Spectators still get layers, glowing is never passed, and no name
        // tag is drawn.
        if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<T, M>(entity, this, partialTicks, ms, buffer, packedLight))) return;
        Minecraft mc = Minecraft.func_71410_x();
        ms.func_227860_a_();
        mc.beginEntity(entity, ms);
        try {
            M model = field_77045_g;
            model.field_217112_c = entity.func_70678_g(partialTicks);
            model.field_217113_d = entity.func_184218_aH();
            model.field_217114_e = entity.func_70631_g_();
            float bodyYaw = lerp(partialTicks, entity.field_70760_ar, entity.field_70761_aq);
            float netHeadYaw = lerp(partialTicks, entity.field_70758_at, entity.field_70759_as) - bodyYaw;
            float pitch = lerp(partialTicks, entity.field_70127_C, entity.field_70125_A);
            float age = entity.field_70173_aa + partialTicks;
            // Vanilla zeroes both limb values for passengers and dead entities, and scales
            // limbSwing for children. Here they are always used as is.
            float limbSwingAmount = Math.min(1.0F, lerp(partialTicks, entity.field_184618_aE, entity.field_70721_aZ));
            float limbSwing = entity.field_184619_aG - entity.field_70721_aZ * (1.0F - partialTicks);
            model.func_212843_a_(entity, limbSwing, limbSwingAmount, partialTicks);
            model.func_225597_a_(entity, limbSwing, limbSwingAmount, age, netHeadYaw, pitch);
            boolean visible = !entity.func_82150_aj();
            boolean translucent = !visible && mc.field_71439_g != null && !entity.func_98034_c(mc.field_71439_g);
            RenderType type = func_230496_a_(entity, visible, translucent, false);
            if (type != null) {
                model.func_225598_a_(ms, buffer.getBuffer(type), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, translucent ? 0.15F : 1.0F);
            }
            for (LayerRenderer<T, M> layer : field_177097_h) {
                layer.func_225628_a_(ms, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTicks, age, netHeadYaw, pitch);
            }
        } finally {
            mc.endEntity();
            ms.func_227865_b_();
        }
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<T, M>(entity, this, partialTicks, ms, buffer, packedLight));
    }

    @Nullable
    protected RenderType func_230496_a_(T entity, boolean visible, boolean translucent, boolean glowing) {
        ResourceLocation texture = func_110775_a(entity);
        if (translucent) return RenderType.func_228644_e_(texture);
        if (visible) return RenderType.entityCutout(texture);
        return glowing ? RenderType.outline(texture) : null;
    }

    private static float lerp(float t, float a, float b) { return a + t * (b - a); }
}
