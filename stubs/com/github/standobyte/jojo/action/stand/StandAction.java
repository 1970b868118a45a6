// Stand-in for RotP's com.github.standobyte.jojo.action.stand.StandAction, written for this add-on.
package com.github.standobyte.jojo.action.stand;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.github.standobyte.jojo.power.impl.stand.StandInstance.StandPart;

public abstract class StandAction extends Action<IStandPower> {
    private final float staminaCost;
    private final float staminaCostTick;
    private final float resolveCooldownMultiplier;
    private final Set<StandPart> partsRequired;

    public StandAction(StandAction.AbstractBuilder<?> builder) {
        super(builder);
        this.staminaCost = builder.staminaCost;
        this.staminaCostTick = builder.staminaCostTick;
        this.resolveCooldownMultiplier = builder.resolveCooldownMultiplier;
        this.partsRequired = builder.partsRequired.isEmpty() ? EnumSet.noneOf(StandPart.class) : EnumSet.copyOf(builder.partsRequired);
    }

    public float getStaminaCost() { return staminaCost; }
    public float getStaminaCostTick() { return staminaCostTick; }
    public float getResolveCooldownMultiplier() { return resolveCooldownMultiplier; }
    public Set<StandPart> getPartsRequired() { return Collections.unmodifiableSet(partsRequired); }

    public abstract static class AbstractBuilder<T extends StandAction.AbstractBuilder<T>> extends Action.AbstractBuilder<T> {
        private float staminaCost;
        private float staminaCostTick;
        private float resolveCooldownMultiplier;
        private final Set<StandPart> partsRequired = EnumSet.noneOf(StandPart.class);

        public T staminaCost(float cost) {
            this.staminaCost = cost;
            return getThis();
        }

        public T staminaCostTick(float cost) {
            this.staminaCostTick = cost;
            return getThis();
        }

        public T cooldown(int technical, int additional, float resolveCooldownMultiplier) {
            this.resolveCooldownMultiplier = resolveCooldownMultiplier;
            return cooldown(technical, additional);
        }

        public T partsRequired(StandPart... parts) {
            Collections.addAll(partsRequired, parts);
            return getThis();
        }
    }
}
