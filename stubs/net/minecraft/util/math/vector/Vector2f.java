// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.vector.Vector2f, written for this add-on.
package net.minecraft.util.math.vector;

public class Vector2f {
    public final float x, y;

    public Vector2f(float x, float y) { this.x = x; this.y = y; }
    @Override public String toString() { return "(" + x + ", " + y + ")"; }
}
