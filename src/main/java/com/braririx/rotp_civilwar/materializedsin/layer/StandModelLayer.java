package com.braririx.rotp_civilwar.materializedsin.layer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.braririx.rotp_civilwar.registry.ModEffects;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;

/**
 * Draws the parent model once more over an entity that carries the wrap effect, translucent and
 * tinted in the wrap colour, with its alpha growing with the amplifier.
 */
public class StandModelLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {
    /**
     * The whole model is wrapped.
     */
    public static final int GENERIC_MODE = 0;
    /**
     * The parent is a biped model; its head and hat are left out, so the wrap covers body, arms
     * and legs.
     */
    public static final int BIPED_MODE = 1;
    /**
     * Split below into channels: 0x88, 0xaa and 0xcc give about 0.53, 0.67 and 0.8.
     */
    private static final int WRAP_COLOR = 0x88aacc;

    private final LivingRenderer<T, M> renderer;
    private final int mode;

    /**
     * Only BIPED_MODE is checked, so any other mode value draws the whole model.
     */
    public StandModelLayer(LivingRenderer<T, M> renderer, int mode) {
        super(renderer);
        this.renderer = renderer;
        this.mode = mode;
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int light, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        EffectInstance wrap = entity.func_70660_b(ModEffects.wrapEffect.get());
        // With no wrap effect, nothing extra is drawn.
        if (wrap == null) return;
        // 0.3 at amplifier 0, 0.5, 0.7, then 0.9 from amplifier 3 up.
        float alpha = Math.min(0.3F + 0.2F * wrap.func_76458_c(), 0.9F);
        float red = (WRAP_COLOR >> 16 & 255) / 255.0F;
        float green = (WRAP_COLOR >> 8 & 255) / 255.0F;
        float blue = (WRAP_COLOR & 255) / 255.0F;
        M model = this.func_215332_c();
        // BIPED_MODE on a non-biped model falls back to wrapping the whole model.
        BipedModel<?> biped = mode == BIPED_MODE && model instanceof BipedModel ? (BipedModel<?>) model : null;
        boolean headShown = false;
        boolean hatShown = false;
        // The parent's model is changed in place, so its head and hat visibility are kept to put
        // back after the draw.
        if (biped != null) {
            headShown = biped.field_78116_c.field_78806_j;
            hatShown = biped.field_178720_f.field_78806_j;
            biped.field_78116_c.field_78806_j = false;
            biped.field_178720_f.field_78806_j = false;
        }
        // Translucent pass over the entity's own texture, with the wrap colour and alpha as the
        // tint.
        model.func_225598_a_(matrixStack, buffer.getBuffer(RenderType.func_228644_e_(renderer.func_110775_a(entity))),
                light, OverlayTexture.field_229196_a_, red, green, blue, alpha);
        // Restored on every path through here, or the head and hat would stay hidden in the
        // parent's own drawing.
        if (biped != null) {
            biped.field_78116_c.field_78806_j = headShown;
            biped.field_178720_f.field_78806_j = hatShown;
        }
    }
}
