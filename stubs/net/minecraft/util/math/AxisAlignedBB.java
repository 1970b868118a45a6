// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.AxisAlignedBB (SRG names), written for this add-on.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public class AxisAlignedBB {
    public final double field_72340_a; // minX
    public final double field_72338_b; // minY
    public final double field_72339_c; // minZ
    public final double field_72336_d; // maxX
    public final double field_72337_e; // maxY
    public final double field_72334_f; // maxZ

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_72340_a = Math.min(x1, x2);
        field_72338_b = Math.min(y1, y2);
        field_72339_c = Math.min(z1, z2);
        field_72336_d = Math.max(x1, x2);
        field_72337_e = Math.max(y1, y2);
        field_72334_f = Math.max(z1, z2);
    }

    public AxisAlignedBB(Vector3d a, Vector3d b) {
        this(a.field_72450_a, a.field_72448_b, a.field_72449_c, b.field_72450_a, b.field_72448_b, b.field_72449_c);
    }

    public double minX() { return field_72340_a; }
    public double minY() { return field_72338_b; }
    public double minZ() { return field_72339_c; }
    public double maxX() { return field_72336_d; }
    public double maxY() { return field_72337_e; }
    public double maxZ() { return field_72334_f; }

    /** intersects (open boxes: touching faces do not count) */
    public boolean func_72326_a(AxisAlignedBB o) {
        return field_72340_a < o.field_72336_d && field_72336_d > o.field_72340_a
                && field_72338_b < o.field_72337_e && field_72337_e > o.field_72338_b
                && field_72339_c < o.field_72334_f && field_72334_f > o.field_72339_c;
    }
    public boolean intersects(AxisAlignedBB o) { return func_72326_a(o); }

    /** contains(Vector3d) */
    public boolean func_72318_a(Vector3d v) {
        return v.field_72450_a >= field_72340_a && v.field_72450_a < field_72336_d
                && v.field_72448_b >= field_72338_b && v.field_72448_b < field_72337_e
                && v.field_72449_c >= field_72339_c && v.field_72449_c < field_72334_f;
    }

    /** grow(value) on every side */
    public AxisAlignedBB func_186662_g(double v) { return func_72314_b(v, v, v); }
    public AxisAlignedBB grow(double v) { return func_186662_g(v); }
    /** grow(x, y, z) */
    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    /** offset(x, y, z) */
    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }
    public AxisAlignedBB offset(double x, double y, double z) { return func_72317_d(x, y, z); }

    /** getCenter */
    public Vector3d func_189972_c() {
        return new Vector3d((field_72340_a + field_72336_d) / 2.0D, (field_72338_b + field_72337_e) / 2.0D, (field_72339_c + field_72334_f) / 2.0D);
    }

    /** getXSize */
    public double func_216364_b() { return field_72336_d - field_72340_a; }
    /** getYSize */
    public double func_216360_c() { return field_72337_e - field_72338_b; }
    /** getZSize */
    public double func_216362_d() { return field_72334_f - field_72339_c; }

    @Override public String toString() {
        return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
    }
}
