// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.ActiveRenderInfo (SRG names), written for this add-on.
package net.minecraft.client.renderer;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;

/** The camera: at the viewer's eyes, looking where the viewer looks (first person). */
public class ActiveRenderInfo {
    private Vector3d pos = Vector3d.field_186680_a;
    private float yaw;
    private float pitch;

    /** Moves the camera to the entity's interpolated eye position and look angles. */
    public void update(Entity viewer, float partialTicks) {
        double x = viewer.field_70169_q + (viewer.func_226277_ct_() - viewer.field_70169_q) * partialTicks;
        double y = viewer.field_70167_r + (viewer.func_226278_cu_() - viewer.field_70167_r) * partialTicks;
        double z = viewer.field_70166_s + (viewer.func_226281_cx_() - viewer.field_70166_s) * partialTicks;
        pos = new Vector3d(x, y + viewer.getEyeHeight(), z);
        yaw = viewer.field_70126_B + (viewer.field_70177_z - viewer.field_70126_B) * partialTicks;
        pitch = viewer.field_70127_C + (viewer.field_70125_A - viewer.field_70127_C) * partialTicks;
    }

    /** getProjectedView: camera position in the world. */
    public Vector3d func_216785_c() { return pos; }

    public float getYaw() { return yaw; }
    public float getPitch() { return pitch; }

    /** Unit look direction. */
    public Vector3d getLookVector() { return Vector3d.func_189986_a(pitch, yaw); }

    /** World-to-camera rotation: camera space looks along -Z with +Y up. */
    public Matrix4f viewMatrix() {
        Matrix4f m = new Matrix4f(Vector3f.field_229179_b_.func_229187_a_(pitch));
        m.multiply(Vector3f.YP.func_229187_a_(yaw + 180.0F));
        return m;
    }

    /** Camera orientation as a quaternion (yaw about -Y, then pitch about X). */
    public Quaternion getRotation() {
        return Vector3f.YP.func_229187_a_(-yaw).multiply(Vector3f.field_229179_b_.func_229187_a_(pitch));
    }
}
