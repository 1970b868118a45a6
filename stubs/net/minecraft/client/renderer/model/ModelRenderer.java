// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.model.ModelRenderer (SRG names), written for this add-on.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.List;

/** A named model part with a pivot, rotation and children; geometry is not kept. */
public class ModelRenderer {
    /** showModel */
    public boolean field_78806_j = true;
    public String name;
    public float x, y, z;
    public float xRot, yRot, zRot;
    private final List<ModelRenderer> children = new ArrayList<>();

    public ModelRenderer(String name) { this.name = name; }

    public ModelRenderer(Model model) { this("part"); }

    public ModelRenderer(Model model, int texOffX, int texOffY) { this("part"); }

    public ModelRenderer setName(String name) { this.name = name; return this; }

    public void addChild(ModelRenderer child) { children.add(child); }

    public List<ModelRenderer> children() { return children; }

    public void setPos(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }

    public void copyFrom(ModelRenderer o) {
        xRot = o.xRot; yRot = o.yRot; zRot = o.zRot;
        x = o.x; y = o.y; z = o.z;
    }

    void collectVisible(List<String> out) {
        if (!field_78806_j) return;
        out.add(name);
        for (ModelRenderer c : children) c.collectVisible(out);
    }

    @Override public String toString() { return name; }
}
