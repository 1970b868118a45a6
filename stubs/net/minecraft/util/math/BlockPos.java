// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.BlockPos (SRG names), written for this add-on.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public BlockPos(double x, double y, double z) {
        super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos(Vector3d v) { this(v.field_72450_a, v.field_72448_b, v.field_72449_c); }

    /** up */
    public BlockPos func_177984_a() { return func_177981_b(1); }
    /** up(n) */
    public BlockPos func_177981_b(int n) { return new BlockPos(func_177958_n(), func_177956_o() + n, func_177952_p()); }
    /** down */
    public BlockPos func_177977_b() { return func_177981_b(-1); }
    /** add */
    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return new BlockPos(func_177958_n() + dx, func_177956_o() + dy, func_177952_p() + dz);
    }
}
