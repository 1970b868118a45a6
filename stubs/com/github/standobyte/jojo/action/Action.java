// Stand-in for RotP's com.github.standobyte.jojo.action.Action, written for this add-on.
package com.github.standobyte.jojo.action;

import java.util.*;
import java.util.function.Supplier;

import com.github.standobyte.jojo.power.IPower;

import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Action<P extends IPower<P, ?>> extends ForgeRegistryEntry<Action<?>> {
    private final boolean holdAction;
    private final int holdDurationMax;

    public Action(AbstractBuilder<?> builder) {
        holdAction = builder.holdAction;
        holdDurationMax = builder.holdDurationMax;
        // the base actions must be registered already
        for (Supplier<? extends Action<?>> base : builder.shiftVariationOf) base.get();
    }

    public TargetRequirement getTargetRequirement() { return TargetRequirement.NONE; }
    public boolean greenSelection(P power, ActionConditionResult conditionCheck) { return false; }
    public boolean isHeldAction() { return holdAction; }
    public int getHoldDurationMax() { return holdDurationMax; }

    @Override
    public String toString() { return getClass().getSimpleName() + "{" + getRegistryName() + "}"; }

    public enum TargetRequirement { NONE, BLOCK, ENTITY, ANY }

    public abstract static class AbstractBuilder<T extends AbstractBuilder<T>> {
        private boolean holdAction;
        private int holdDurationMax;
        private final List<Supplier<? extends Action<?>>> shiftVariationOf = new ArrayList<>();

        public T holdType() { return holdType(Integer.MAX_VALUE); }

        public T holdType(int maxTicks) {
            holdAction = true;
            holdDurationMax = maxTicks;
            return getThis();
        }

        public T shiftVariationOf(Supplier<? extends Action<?>> action) {
            shiftVariationOf.add(action);
            return getThis();
        }

        protected abstract T getThis();
    }
}
