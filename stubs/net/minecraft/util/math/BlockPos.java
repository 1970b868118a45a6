// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.BlockPos (SRG names), written for this add-on.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }

    /** up */
    public BlockPos func_177984_a() { return new BlockPos(func_177958_n(), func_177956_o() + 1, func_177952_p()); }
}
