// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.vector.Vector3f (SRG names), written for this add-on.
package net.minecraft.util.math.vector;

public final class Vector3f {
    public static final Vector3f field_229179_b_ = new Vector3f(1.0F, 0.0F, 0.0F);

    final float x, y, z;

    public Vector3f(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public Quaternion func_229187_a_(float degrees) { return new Quaternion(this, degrees, true); }
}
