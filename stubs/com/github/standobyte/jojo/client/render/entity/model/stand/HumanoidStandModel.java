// Stand-in for RotP's com.github.standobyte.jojo.client.render.entity.model.stand.HumanoidStandModel, written for this add-on.
package com.github.standobyte.jojo.client.render.entity.model.stand;

import java.util.Arrays;

import com.github.standobyte.jojo.entity.stand.StandEntity;

import net.minecraft.client.renderer.model.ModelRenderer;

public class HumanoidStandModel<T extends StandEntity> extends StandEntityModel<T> {
    public ModelRenderer head = new ModelRenderer("head");
    public ModelRenderer body = new ModelRenderer("body");
    public ModelRenderer leftArm = new ModelRenderer("left_arm");
    public ModelRenderer rightArm = new ModelRenderer("right_arm");
    public ModelRenderer leftLeg = new ModelRenderer("left_leg");
    public ModelRenderer rightLeg = new ModelRenderer("right_leg");

    public HumanoidStandModel() {
        leftArm.setPos(6, 2, 0);
        rightArm.setPos(-6, 2, 0);
        leftLeg.setPos(1.9F, 12, 0);
        rightLeg.setPos(-1.9F, 12, 0);
    }

    @Override
    protected Iterable<ModelRenderer> headParts() { return Arrays.asList(head); }

    @Override
    protected Iterable<ModelRenderer> bodyParts() { return Arrays.asList(body, leftArm, rightArm, leftLeg, rightLeg); }

    /**
     * Empty in this stub, so limbs never move; RotP's model animates them.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
}
