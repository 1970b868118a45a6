// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.RayTraceResult (SRG names), written for this add-on.
package net.minecraft.util.math;

public abstract class RayTraceResult {
}
