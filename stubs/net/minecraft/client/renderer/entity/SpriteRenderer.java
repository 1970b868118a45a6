// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.entity.SpriteRenderer (SRG names), written for this add-on.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.*;
import net.minecraft.entity.*;
import net.minecraft.util.ResourceLocation;

public class SpriteRenderer<T extends Entity & IRendersAsItem> extends EntityRenderer<T> {
    public static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("minecraft", "textures/atlas/blocks.png");
    public final float scale;
    public final boolean fullBright;

    public SpriteRenderer(EntityRendererManager manager, ItemRenderer itemRenderer, float scale, boolean fullBright) {
        super(manager);
        this.scale = scale;
        this.fullBright = fullBright;
    }

    @Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack ms, IRenderTypeBuffer buffer, int packedLight) {
        // Records the item rather than drawing it with itemRenderer, which is dropped. Vanilla
        // also rotates the sprite toward the camera.
        Minecraft mc = Minecraft.func_71410_x();
        ms.func_227860_a_();
        ms.scale(scale, scale, scale);
        mc.beginEntity(entity, ms);
        mc.record(Minecraft.DrawRecord.sprite(entity.func_184543_l(), func_110775_a(entity), fullBright ? 15728880 : packedLight));
        mc.endEntity();
        ms.func_227865_b_();
    }

    @Override
    public ResourceLocation func_110775_a(T entity) { return BLOCK_ATLAS; }
}
