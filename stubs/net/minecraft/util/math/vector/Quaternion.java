// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.vector.Quaternion (SRG names), written for this add-on.
package net.minecraft.util.math.vector;

public final class Quaternion {
    private final float x, y, z, w;

    public Quaternion(float x, float y, float z, float w) { this.x = x; this.y = y; this.z = z; this.w = w; }

    /** Rotation by angle about the axis (assumed unit length). */
    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        if (degrees) angle = (float) Math.toRadians(angle);
        float s = (float) Math.sin(angle / 2.0F);
        this.x = axis.x() * s;
        this.y = axis.y() * s;
        this.z = axis.z() * s;
        this.w = (float) Math.cos(angle / 2.0F);
    }

    public float x() { return x; }
    public float y() { return y; }
    public float z() { return z; }
    public float w() { return w; }

    /** this * other (apply other first, then this). */
    public Quaternion multiply(Quaternion o) {
        return new Quaternion(
                w * o.x + x * o.w + y * o.z - z * o.y,
                w * o.y - x * o.z + y * o.w + z * o.x,
                w * o.z + x * o.y - y * o.x + z * o.w,
                w * o.w - x * o.x - y * o.y - z * o.z);
    }

    @Override public String toString() { return "Quaternion[" + w + " + " + x + "i + " + y + "j + " + z + "k]"; }
}
