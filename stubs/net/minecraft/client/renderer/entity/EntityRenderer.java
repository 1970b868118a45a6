// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.entity.EntityRenderer (SRG names), written for this add-on.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRendererManager field_76990_c;

    protected EntityRenderer(EntityRendererManager manager) { this.field_76990_c = manager; }
    /**
     * Empty here; vanilla's base method draws the name tag when it is shown.
     */
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack ms, IRenderTypeBuffer buffer, int packedLight) {}

    public abstract ResourceLocation func_110775_a(T entity);
}
