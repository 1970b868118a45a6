// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.entity.model.BipedModel (SRG names), written for this add-on.
package net.minecraft.client.renderer.entity.model;

import java.util.*;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class BipedModel<T extends LivingEntity> extends AgeableModel<T> implements IHasArm {
    public ModelRenderer field_78116_c = new ModelRenderer("head");
    public ModelRenderer field_178720_f = new ModelRenderer("hat");
    public ModelRenderer field_78115_e = new ModelRenderer("body");
    public ModelRenderer field_178723_h = new ModelRenderer("right_arm");
    public ModelRenderer field_178724_i = new ModelRenderer("left_arm");
    public ModelRenderer field_178721_j = new ModelRenderer("right_leg");
    public ModelRenderer field_178722_k = new ModelRenderer("left_leg");
    public ArmPose field_187075_l = ArmPose.EMPTY;
    public ArmPose field_187076_m = ArmPose.EMPTY;
    public boolean field_228270_o_;

    /**
     * modelSize is ignored here, while vanilla inflates every cube by it, as armour layers need.
     */
    public BipedModel(float modelSize) {
        field_178723_h.setPos(-5, 2, 0);
        field_178724_i.setPos(5, 2, 0);
        field_178721_j.setPos(-1.9F, 12, 0);
        field_178722_k.setPos(1.9F, 12, 0);
    }

    @Override
    protected Iterable<ModelRenderer> headParts() { return Collections.singletonList(field_78116_c); }

    @Override
    protected Iterable<ModelRenderer> bodyParts() {
        return Arrays.asList(field_78115_e, field_178723_h, field_178724_i, field_178721_j, field_178722_k, field_178720_f);
    }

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
        if (field_217112_c > 0.0F) field_178723_h.xRot -= (float) Math.sin(Math.sqrt(field_217112_c) * Math.PI) * 1.2F;
        field_78115_e.xRot = field_228270_o_ ? 0.5F : 0.0F;
    }

    public enum ArmPose { EMPTY, ITEM }
}
