// Stand-in for RotP's com.github.standobyte.jojo.action.ActionTarget, written for this add-on.
package com.github.standobyte.jojo.action;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

/** What an action is aimed at: nothing or an entity. */
public class ActionTarget {
    public static final ActionTarget EMPTY = new ActionTarget();

    private final TargetType type;
    private final Entity entity;

    private ActionTarget() {
        this.type = TargetType.EMPTY;
        this.entity = null;
    }

    public ActionTarget(Entity entity) {
        this.type = entity == null ? TargetType.EMPTY : TargetType.ENTITY;
        this.entity = entity;
    }

    public TargetType getType() { return type; }

    @Nullable
    public Entity getEntity() { return entity; }

    @Override
    public String toString() {
        return type == TargetType.ENTITY ? "ActionTarget{entity " + entity + "}" : "ActionTarget{" + type + "}";
    }

    public enum TargetType {
        EMPTY,
        BLOCK,
        ENTITY
    }
}
