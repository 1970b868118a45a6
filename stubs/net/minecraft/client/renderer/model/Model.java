// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.model.Model (SRG names), written for this add-on.
package net.minecraft.client.renderer.model;

import java.util.*;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;

public abstract class Model {
    public abstract void func_225598_a_(MatrixStack ms, IVertexBuilder buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha);

    protected Iterable<ModelRenderer> parts() { return Collections.emptyList(); }

    /**
     * Not in vanilla: records visible part names, texture and colour instead of emitting vertices.
     */
    protected final void drawRecorded(IVertexBuilder vb, float r, float g, float b, float a) {
        List<String> visible = new ArrayList<>();
        for (ModelRenderer p : parts()) if (p.field_78806_j) visible.add(p.name);
        RenderType type = vb == null ? null : vb.renderType();
        Minecraft.func_71410_x().record(Minecraft.DrawRecord.model(this, type == null ? null : type.getTexture(), visible, r, g, b, a));
    }
}
