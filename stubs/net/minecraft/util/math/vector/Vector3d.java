// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.vector.Vector3d (SRG names), written for this add-on.
package net.minecraft.util.math.vector;

import net.minecraft.dispenser.IPosition;

public class Vector3d implements IPosition {
    public static final Vector3d field_186680_a = new Vector3d(0.0D, 0.0D, 0.0D);

    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vector3d(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    /** subtract */
    public Vector3d func_178788_d(Vector3d v) { return func_72441_c(-v.field_72450_a, -v.field_72448_b, -v.field_72449_c); }
    /** subtract(x, y, z) */
    public Vector3d func_178786_a(double x, double y, double z) { return func_72441_c(-x, -y, -z); }
    /** add */
    public Vector3d func_178787_e(Vector3d v) { return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
    /** add(x, y, z) */
    public Vector3d func_72441_c(double x, double y, double z) {
        return new Vector3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }
    /** normalize: ZERO when shorter than 1e-4 */
    public Vector3d func_72432_b() {
        double len = func_72433_c();
        return len < 1.0E-4D ? field_186680_a : new Vector3d(field_72450_a / len, field_72448_b / len, field_72449_c / len);
    }
    /** scale */
    public Vector3d func_186678_a(double f) { return new Vector3d(field_72450_a * f, field_72448_b * f, field_72449_c * f); }
    /** mul(x, y, z) */
    public Vector3d func_216372_d(double x, double y, double z) {
        return new Vector3d(field_72450_a * x, field_72448_b * y, field_72449_c * z);
    }
    /** length */
    public double func_72433_c() { return Math.sqrt(lengthSquared()); }
    /** lengthSquared */
    public double func_189985_c() { return lengthSquared(); }
    public double lengthSquared() { return field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c; }
    /** dotProduct */
    public double func_72430_b(Vector3d v) { return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c; }
    /** crossProduct */
    public Vector3d func_72431_c(Vector3d v) {
        return new Vector3d(field_72448_b * v.field_72449_c - field_72449_c * v.field_72448_b,
                field_72449_c * v.field_72450_a - field_72450_a * v.field_72449_c,
                field_72450_a * v.field_72448_b - field_72448_b * v.field_72450_a);
    }
    /** distanceTo */
    public double func_72438_d(Vector3d v) { return Math.sqrt(func_72436_e(v)); }
    /** squareDistanceTo */
    public double func_72436_e(Vector3d v) {
        double dx = v.field_72450_a - field_72450_a, dy = v.field_72448_b - field_72448_b, dz = v.field_72449_c - field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }
    /** fromPitchYaw (degrees): unit look vector as entities use it. */
    public static Vector3d func_189986_a(float pitch, float yaw) {
        double p = Math.toRadians(pitch), y = Math.toRadians(-yaw);
        double cp = Math.cos(p);
        return new Vector3d(Math.sin(y) * cp, -Math.sin(p), Math.cos(y) * cp);
    }

    @Override public double func_82615_a() { return field_72450_a; }
    @Override public double func_82617_b() { return field_72448_b; }
    @Override public double func_82616_c() { return field_72449_c; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vector3d)) return false;
        Vector3d v = (Vector3d) o;
        return Double.compare(v.field_72450_a, field_72450_a) == 0 && Double.compare(v.field_72448_b, field_72448_b) == 0
                && Double.compare(v.field_72449_c, field_72449_c) == 0;
    }
    @Override public int hashCode() {
        long h = Double.doubleToLongBits(field_72450_a);
        h = 31 * h + Double.doubleToLongBits(field_72448_b);
        h = 31 * h + Double.doubleToLongBits(field_72449_c);
        return (int) (h ^ (h >>> 32));
    }
    @Override public String toString() { return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")"; }
}
