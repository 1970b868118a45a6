/*
 * Draws AttachedItemEntity as a sprite through SpriteRenderer, but skips it when func_82150_aj is
 * true for the entity and func_98034_c is true for the local player. The overridden render method
 * only delegates to renderIfVisible, which makes that check and then calls the parent render.
 */
package com.braririx.rotp_civilwar.client.render;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.braririx.rotp_civilwar.entity.AttachedItemEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.SpriteRenderer;

public class HiddenEntityRenderer extends SpriteRenderer<AttachedItemEntity> {
    public HiddenEntityRenderer(EntityRendererManager rendererManager) {
        super(rendererManager, Minecraft.func_71410_x().func_175599_af(), 1.0F, true);
    }
    public void renderIfVisible(AttachedItemEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight){
        if (entity.func_82150_aj() && entity.func_98034_c(Minecraft.func_71410_x().field_71439_g)) {
            return;
        }
        // Calls super explicitly, because calling this class's func_225623_a_ here would loop back
        // into renderIfVisible without end.
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public void func_225623_a_(AttachedItemEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        renderIfVisible(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }
}
