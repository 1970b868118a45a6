// Stand-in for RotP's com.github.standobyte.jojo.capability.entity.EntityUtilCap, written for this add-on.
package com.github.standobyte.jojo.capability.entity;

import java.util.OptionalInt;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

/** Per-entity helper data; here the client-side glow colour. */
public class EntityUtilCap {
    private final Entity entity;
    private OptionalInt glowColor = OptionalInt.empty();
    private long glowSetTime;
    private int glowTicks;
    private Object glowContext;

    public EntityUtilCap(@Nullable Entity entity) {
        this.entity = entity;
    }

    /** Glow in that colour for the given ticks (counted in the entity's world game time). */
    public void setClGlowingColor(OptionalInt color, int ticks, @Nullable Object context) {
        this.glowColor = color == null ? OptionalInt.empty() : color;
        this.glowTicks = ticks;
        this.glowSetTime = gameTime();
        this.glowContext = context;
    }

    public void resetClGlowingColor() {
        this.glowColor = OptionalInt.empty();
        this.glowTicks = 0;
        this.glowContext = null;
    }

    /** The glow colour, empty when none was set or its ticks have run out. */
    public OptionalInt getClGlowingColor() {
        if (glowColor.isPresent() && gameTime() - glowSetTime >= glowTicks) {
            resetClGlowingColor();
        }
        return glowColor;
    }

    @Nullable
    public Object getGlowContext() {
        return getClGlowingColor().isPresent() ? glowContext : null;
    }

    private long gameTime() {
        return entity != null && entity.field_70170_p != null ? entity.field_70170_p.func_82737_E() : 0L;
    }
}
