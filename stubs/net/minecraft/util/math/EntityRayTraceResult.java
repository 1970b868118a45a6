// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.EntityRayTraceResult (SRG names), written for this add-on.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

/** A hit on an entity. */
public class EntityRayTraceResult extends RayTraceResult {
    private final Entity entity;

    public EntityRayTraceResult(Entity entity) {
        this(entity, entity.func_213303_ch());
    }

    public EntityRayTraceResult(Entity entity, Vector3d hitVec) {
        super(hitVec);
        this.entity = entity;
    }

    public Entity func_216348_a() { return entity; }

    @Override
    public Type getType() { return Type.ENTITY; }
}
