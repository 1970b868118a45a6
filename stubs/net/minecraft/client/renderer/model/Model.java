// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.model.Model (SRG names), written for this add-on.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;

public abstract class Model {
    protected final Function<ResourceLocation, RenderType> renderTypeFn;

    public Model(Function<ResourceLocation, RenderType> renderType) {
        this.renderTypeFn = renderType;
    }

    public Model() {
        this(RenderType::entityCutout);
    }

    /** The render type this model draws a texture with. */
    public final RenderType renderType(ResourceLocation texture) { return renderTypeFn.apply(texture); }

    /** render (renderToBuffer) */
    public abstract void func_225598_a_(MatrixStack ms, IVertexBuilder buffer, int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha);

    /** The model's top-level parts (for the draw record); none by default. */
    protected Iterable<ModelRenderer> parts() { return Collections.emptyList(); }

    /** Names of the visible parts, children included (a hidden part hides its children). */
    public List<String> visiblePartNames() {
        List<String> out = new ArrayList<>();
        for (ModelRenderer p : parts()) p.collectVisible(out);
        return out;
    }

    /** Records this draw (model, texture of the builder's render type, visible parts, colour) in the frame log. */
    protected final void drawRecorded(IVertexBuilder vb, float r, float g, float b, float a) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null) return;
        RenderType type = vb == null ? null : vb.renderType();
        mc.record(Minecraft.DrawRecord.model(this, type == null ? null : type.getTexture(), visiblePartNames(), r, g, b, a));
    }
}
