// Stand-in for RotP's com.github.standobyte.jojo.action.ActionTarget, written for this add-on.
package com.github.standobyte.jojo.action;

import net.minecraft.entity.Entity;

public class ActionTarget {
    public static final ActionTarget EMPTY = new ActionTarget(null);
    private final Entity entity;

    public ActionTarget(Entity entity) { this.entity = entity; }

    /**
     * Never BLOCK here, unlike RotP, whose targets include blocks.
     */
    public TargetType getType() { return entity == null ? TargetType.EMPTY : TargetType.ENTITY; }
    public Entity getEntity() { return entity; }

    public enum TargetType { EMPTY, BLOCK, ENTITY }
}
