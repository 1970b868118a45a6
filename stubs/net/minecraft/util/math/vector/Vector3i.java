// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.vector.Vector3i (SRG names), written for this add-on.
package net.minecraft.util.math.vector;

public class Vector3i {
    private final int x, y, z;

    public Vector3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    /** getX */
    public int func_177958_n() { return x; }
    /** getY */
    public int func_177956_o() { return y; }
    /** getZ */
    public int func_177952_p() { return z; }

    @Override public boolean equals(Object o) {
        return o instanceof Vector3i && ((Vector3i) o).x == x && ((Vector3i) o).y == y && ((Vector3i) o).z == z;
    }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    /**
     * Prints [x, y, z], unlike Minecraft's labelled x=, y=, z= form.
     */
    @Override public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
