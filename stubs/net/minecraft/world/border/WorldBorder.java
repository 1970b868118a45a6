// Stand-in for Minecraft 1.16.5's net.minecraft.world.border.WorldBorder (SRG names), written for this add-on.
package net.minecraft.world.border;

public class WorldBorder {
    private static final double HALF_SIZE = 29999984.0D; // vanilla default diameter 59999968, centred on 0, 0

    /** minX */
    public double func_177726_b() { return -HALF_SIZE; }
    /** minZ */
    public double func_177736_c() { return -HALF_SIZE; }
    /** maxX */
    public double func_177728_d() { return HALF_SIZE; }
    /** maxZ */
    public double func_177733_e() { return HALF_SIZE; }
}
