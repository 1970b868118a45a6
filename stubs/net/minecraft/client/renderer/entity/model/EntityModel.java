// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.entity.model.EntityModel (SRG names), written for this add-on.
package net.minecraft.client.renderer.entity.model;

import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class EntityModel<T extends Entity> extends Model {
    /** swingProgress */
    public float field_217112_c;
    /** isSitting (riding) */
    public boolean field_217113_d;
    /** isChild */
    public boolean field_217114_e;

    protected EntityModel() { super(); }

    protected EntityModel(Function<ResourceLocation, RenderType> renderType) { super(renderType); }

    /** setLivingAnimations */
    public void func_212843_a_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {}

    /** setRotationAngles */
    public abstract void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);
}
