// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.vector.Quaternion (SRG names), written for this add-on.
package net.minecraft.util.math.vector;

public final class Quaternion {
    final float x, y, z, w;

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        if (degrees) angle = (float) Math.toRadians(angle);
        float s = (float) Math.sin(angle / 2.0F);
        x = axis.x * s;
        y = axis.y * s;
        z = axis.z * s;
        w = (float) Math.cos(angle / 2.0F);
    }
}
