// Stand-in helper (not a vanilla class) for Minecraft 1.16.5's vanilla mob models, written for this add-on.
package net.minecraft.client.renderer.entity.model;

import java.util.*;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class SimpleMobModel<T extends Entity> extends AgeableModel<T> {
    public final ModelRenderer head = new ModelRenderer("head");
    private final List<ModelRenderer> body = new ArrayList<>();

    public SimpleMobModel(String... bodyPartNames) {
        for (String n : bodyPartNames) body.add(new ModelRenderer(n));
    }

    public static <T extends Entity> SimpleMobModel<T> quadruped() { return new SimpleMobModel<>("body", "leg0", "leg1", "leg2", "leg3"); }
    @Override protected Iterable<ModelRenderer> headParts() { return Collections.singletonList(head); }

    @Override protected Iterable<ModelRenderer> bodyParts() { return body; }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.yRot = (float) Math.toRadians(netHeadYaw);
        head.xRot = (float) Math.toRadians(headPitch);
        int i = 0;
        for (ModelRenderer p : body) {
            if (p.name.startsWith("leg")) p.xRot = (float) Math.cos(limbSwing * 0.6662F + (i++ % 2 == 0 ? 0.0F : (float) Math.PI)) * 1.4F * limbSwingAmount;
        }
    }
}
