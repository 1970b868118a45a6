// Stand-in for Minecraft 1.16.5's net.minecraft.world.border.WorldBorder (SRG names), written for this add-on.
package net.minecraft.world.border;

public class WorldBorder {
    private double centerX;
    private double centerZ;
    private double size = 59999968.0D;

    /** minX */
    public double func_177726_b() { return centerX - size / 2.0D; }
    /** minZ */
    public double func_177736_c() { return centerZ - size / 2.0D; }
    /** maxX */
    public double func_177728_d() { return centerX + size / 2.0D; }
    /** maxZ */
    public double func_177733_e() { return centerZ + size / 2.0D; }

    /** setCenter */
    public void func_177739_c(double x, double z) { centerX = x; centerZ = z; }
    /** setTransition(size) */
    public void func_177750_a(double newSize) { size = newSize; }
    /** getDiameter */
    public double func_177741_h() { return size; }
}
