// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.entity.SpriteRenderer (SRG names), written for this add-on.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.util.ResourceLocation;

/** Draws the entity's item as a camera-facing sprite (recorded with its ItemStack). */
public class SpriteRenderer<T extends Entity & IRendersAsItem> extends EntityRenderer<T> {
    public static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("minecraft", "textures/atlas/blocks.png");
    protected final ItemRenderer itemRenderer;
    public final float scale;
    public final boolean fullBright;

    public SpriteRenderer(EntityRendererManager manager, ItemRenderer itemRenderer, float scale, boolean fullBright) {
        super(manager);
        this.itemRenderer = itemRenderer;
        this.scale = scale;
        this.fullBright = fullBright;
    }

    public SpriteRenderer(EntityRendererManager manager, ItemRenderer itemRenderer) {
        this(manager, itemRenderer, 1.0F, false);
    }

    @Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack ms, IRenderTypeBuffer buffer, int packedLight) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null) return;
        ms.func_227860_a_();
        ms.scale(scale, scale, scale);
        mc.beginEntity(entity, ms);
        try {
            mc.record(Minecraft.DrawRecord.sprite(entity.func_184543_l(), func_110775_a(entity), fullBright ? 15728880 : packedLight));
        } finally {
            mc.endEntity();
            ms.func_227865_b_();
        }
    }

    @Override
    public ResourceLocation func_110775_a(T entity) { return BLOCK_ATLAS; }
}
