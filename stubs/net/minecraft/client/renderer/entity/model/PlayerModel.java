// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.entity.model.PlayerModel, written for this add-on.
package net.minecraft.client.renderer.entity.model;

import java.util.*;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends BipedModel<T> {
    public final ModelRenderer leftSleeve = new ModelRenderer("left_sleeve"), rightSleeve = new ModelRenderer("right_sleeve"),
            leftPants = new ModelRenderer("left_pants"), rightPants = new ModelRenderer("right_pants"), jacket = new ModelRenderer("jacket");

    /**
     * modelSize and smallArms are ignored, so slim-armed models get the same parts and positions
     * as wide ones.
     */
    public PlayerModel(float modelSize, boolean smallArms) {
        super(modelSize);
    }

    @Override
    protected Iterable<ModelRenderer> bodyParts() {
        List<ModelRenderer> parts = new ArrayList<>();
        super.bodyParts().forEach(parts::add);
        parts.addAll(Arrays.asList(leftPants, rightPants, leftSleeve, rightSleeve, jacket));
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
