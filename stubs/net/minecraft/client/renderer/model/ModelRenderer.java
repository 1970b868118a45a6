// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.model.ModelRenderer (SRG names), written for this add-on.
package net.minecraft.client.renderer.model;

public class ModelRenderer {
    public boolean field_78806_j = true;
    public final String name;
    public float x, y, z, xRot, yRot;

    public ModelRenderer(String name) { this.name = name; }
    public void setPos(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }

    /**
     * No z rotation exists here; vanilla's copyFrom also copies it.
     */
    public void copyFrom(ModelRenderer o) { xRot = o.xRot; yRot = o.yRot; x = o.x; y = o.y; z = o.z; }

    @Override public String toString() { return name; }
}
