// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.entity.model.BipedModel (SRG names), written for this add-on.
package net.minecraft.client.renderer.entity.model;

import java.util.Arrays;
import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

public class BipedModel<T extends LivingEntity> extends AgeableModel<T> implements IHasArm {
    /** head */
    public ModelRenderer field_78116_c = new ModelRenderer("head");
    /** hat (head wear) */
    public ModelRenderer field_178720_f = new ModelRenderer("hat");
    /** body */
    public ModelRenderer field_78115_e = new ModelRenderer("body");
    /** right arm */
    public ModelRenderer field_178723_h = new ModelRenderer("right_arm");
    /** left arm */
    public ModelRenderer field_178724_i = new ModelRenderer("left_arm");
    /** right leg */
    public ModelRenderer field_178721_j = new ModelRenderer("right_leg");
    /** left leg */
    public ModelRenderer field_178722_k = new ModelRenderer("left_leg");
    /** leftArmPose */
    public ArmPose field_187075_l = ArmPose.EMPTY;
    /** rightArmPose */
    public ArmPose field_187076_m = ArmPose.EMPTY;
    /** isSneak (crouching) */
    public boolean field_228270_o_;
    public final float modelSize;

    public BipedModel(float modelSize) {
        this(RenderType::entityCutout, modelSize);
    }

    public BipedModel(Function<ResourceLocation, RenderType> renderType, float modelSize) {
        super(renderType);
        this.modelSize = modelSize;
        field_78116_c.setPos(0, 0, 0);
        field_178723_h.setPos(-5, 2, 0);
        field_178724_i.setPos(5, 2, 0);
        field_178721_j.setPos(-1.9F, 12, 0);
        field_178722_k.setPos(1.9F, 12, 0);
    }

    @Override
    protected Iterable<ModelRenderer> headParts() { return Arrays.asList(field_78116_c); }

    @Override
    protected Iterable<ModelRenderer> bodyParts() {
        return Arrays.asList(field_78115_e, field_178723_h, field_178724_i, field_178721_j, field_178722_k, field_178720_f);
    }

    /** setRotationAngles: head look, walking swing, held-item arms, attack swing and crouch. */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        field_78116_c.yRot = (float) Math.toRadians(netHeadYaw);
        field_78116_c.xRot = (float) Math.toRadians(headPitch);
        field_178720_f.copyFrom(field_78116_c);
        float swing = (float) Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
        field_178723_h.xRot = swing;
        field_178724_i.xRot = -swing;
        field_178721_j.xRot = -1.4F * swing;
        field_178722_k.xRot = 1.4F * swing;
        if (field_217113_d) {
            field_178723_h.xRot = field_178724_i.xRot = -0.63F;
            field_178721_j.xRot = field_178722_k.xRot = -1.41F;
        }
        if (field_187076_m != ArmPose.EMPTY) field_178723_h.xRot = field_178723_h.xRot * 0.5F - 0.31F;
        if (field_187075_l != ArmPose.EMPTY) field_178724_i.xRot = field_178724_i.xRot * 0.5F - 0.31F;
        if (field_217112_c > 0.0F) {
            float s = (float) Math.sin(Math.sqrt(field_217112_c) * Math.PI);
            field_178723_h.xRot -= s * 1.2F;
        }
        field_78115_e.xRot = field_228270_o_ ? 0.5F : 0.0F;
    }

    public enum ArmPose {
        EMPTY, ITEM, BLOCK, BOW_AND_ARROW, THROW_SPEAR, CROSSBOW_CHARGE, CROSSBOW_HOLD
    }
}
