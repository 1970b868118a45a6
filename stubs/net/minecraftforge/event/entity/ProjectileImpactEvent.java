// Stand-in for Forge 36's net.minecraftforge.event.entity.ProjectileImpactEvent, written for this add-on.
package net.minecraftforge.event.entity;

import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.eventbus.api.Cancelable;

/**
 * Holds no projectile, whereas Forge's getEntity returns it.
 */
@Cancelable
public class ProjectileImpactEvent extends EntityEvent {
    private final RayTraceResult ray;

    public ProjectileImpactEvent(RayTraceResult ray) {
        this.ray = ray;
    }

    public RayTraceResult getRayTraceResult() { return ray; }
}
