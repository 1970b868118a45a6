// Stand-in for RotP's com.github.standobyte.jojo.capability.entity.EntityUtilCap, written for this add-on.
package com.github.standobyte.jojo.capability.entity;

import java.util.OptionalInt;

import net.minecraft.entity.Entity;

public class EntityUtilCap {
    private final Entity entity;
    private OptionalInt glowColor = OptionalInt.empty();
    private long glowSetTime;
    private int glowTicks;

    public EntityUtilCap(Entity entity) { this.entity = entity; }

    public void setClGlowingColor(OptionalInt color, int ticks, Object context) {
        glowColor = color == null ? OptionalInt.empty() : color;
        glowTicks = ticks;
        glowSetTime = gameTime();
    }

    public void resetClGlowingColor() { glowColor = OptionalInt.empty(); }

    public OptionalInt getClGlowingColor() {
        if (glowColor.isPresent() && gameTime() - glowSetTime >= glowTicks) resetClGlowingColor();
        return glowColor;
    }

    private long gameTime() {
        return entity != null && entity.field_70170_p != null ? entity.field_70170_p.func_82737_E() : 0L;
    }
}
