// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.RayTraceResult (SRG names), written for this add-on.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

/** What a ray (or a projectile) hit. */
public abstract class RayTraceResult {
    public enum Type { MISS, BLOCK, ENTITY }

    protected final Vector3d hitResult;

    protected RayTraceResult(Vector3d hitVec) {
        this.hitResult = hitVec;
    }

    public Vector3d getHitVec() { return hitResult; }

    public abstract Type getType();
}
