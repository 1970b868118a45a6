// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.ActiveRenderInfo (SRG names), written for this add-on.
package net.minecraft.client.renderer;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class ActiveRenderInfo {
    private Vector3d pos = Vector3d.field_186680_a;

    /**
     * Keeps only the lerped eye position; vanilla also applies view rotation and third-person
     * offset.
     */
    public void update(Entity viewer, float partialTicks) {
        double x = viewer.field_70169_q + (viewer.func_226277_ct_() - viewer.field_70169_q) * partialTicks;
        double y = viewer.field_70167_r + (viewer.func_226278_cu_() - viewer.field_70167_r) * partialTicks;
        double z = viewer.field_70166_s + (viewer.func_226281_cx_() - viewer.field_70166_s) * partialTicks;
        pos = new Vector3d(x, y + viewer.getEyeHeight(), z);
    }

    public Vector3d func_216785_c() { return pos; }
}
