// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.entity.model.AgeableModel (SRG names), written for this add-on.
package net.minecraft.client.renderer.entity.model;

import java.util.*;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public abstract class AgeableModel<T extends Entity> extends EntityModel<T> {
    protected Iterable<ModelRenderer> headParts() { return Collections.emptyList(); }
    protected Iterable<ModelRenderer> bodyParts() { return Collections.emptyList(); }

    @Override
    protected Iterable<ModelRenderer> parts() {
        List<ModelRenderer> all = new ArrayList<>();
        headParts().forEach(all::add);
        bodyParts().forEach(all::add);
        return all;
    }

    @Override
    public void func_225598_a_(MatrixStack ms, IVertexBuilder buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {
        // Unlike vanilla, this draws nothing and ignores the matrix stack, light, overlay and baby
        // scaling; it only records visible parts and colour.
        drawRecorded(buffer, red, green, blue, alpha);
    }
}
