// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.entity.model.PlayerModel, written for this add-on.
package net.minecraft.client.renderer.entity.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

/** Biped plus the outer skin layer parts; smallArms = the slim (Alex) arms. */
public class PlayerModel<T extends LivingEntity> extends BipedModel<T> {
    public final boolean smallArms;
    public ModelRenderer leftSleeve = new ModelRenderer("left_sleeve");
    public ModelRenderer rightSleeve = new ModelRenderer("right_sleeve");
    public ModelRenderer leftPants = new ModelRenderer("left_pants");
    public ModelRenderer rightPants = new ModelRenderer("right_pants");
    public ModelRenderer jacket = new ModelRenderer("jacket");

    public PlayerModel(float modelSize, boolean smallArms) {
        super(modelSize);
        this.smallArms = smallArms;
    }

    @Override
    protected Iterable<ModelRenderer> bodyParts() {
        List<ModelRenderer> parts = new ArrayList<>();
        for (ModelRenderer p : super.bodyParts()) parts.add(p);
        parts.add(leftPants); parts.add(rightPants); parts.add(leftSleeve); parts.add(rightSleeve); parts.add(jacket);
        return parts;
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        leftPants.copyFrom(field_178722_k);
        rightPants.copyFrom(field_178721_j);
        leftSleeve.copyFrom(field_178724_i);
        rightSleeve.copyFrom(field_178723_h);
        jacket.copyFrom(field_78115_e);
    }
}
