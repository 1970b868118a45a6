// Stand-in for RotP's com.github.standobyte.jojo.action.Action, written for this add-on.
package com.github.standobyte.jojo.action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import com.github.standobyte.jojo.power.IPower;

import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Action<P extends IPower<P, ?>> extends ForgeRegistryEntry<Action<?>> {
    private final boolean holdAction;
    private final int holdDurationMax;
    private final int cooldownTechnical;
    private final int cooldownAdditional;
    private final List<Action<?>> shiftVariationOf = new ArrayList<>();
    private final List<Action<?>> shiftVariations = new ArrayList<>();

    public Action(AbstractBuilder<?> builder) {
        this.holdAction = builder.holdAction;
        this.holdDurationMax = builder.holdDurationMax;
        this.cooldownTechnical = builder.cooldownTechnical;
        this.cooldownAdditional = builder.cooldownAdditional;
        // the base actions were registered earlier, so they exist by now
        for (Supplier<? extends Action<?>> base : builder.shiftVariationOf) {
            Action<?> baseAction = base.get();
            shiftVariationOf.add(baseAction);
            baseAction.shiftVariations.add(this);
        }
    }

    public TargetRequirement getTargetRequirement() {
        return TargetRequirement.NONE;
    }

    public boolean greenSelection(P power, ActionConditionResult conditionCheck) {
        return false;
    }

    public boolean isHeldAction() { return holdAction; }
    /** Max ticks a held action runs (Integer.MAX_VALUE = no limit). */
    public int getHoldDurationMax() { return holdDurationMax; }
    public int getCooldownTechnical() { return cooldownTechnical; }
    public int getCooldownAdditional() { return cooldownAdditional; }
    /** Actions this one is the shift variation of. */
    public List<Action<?>> getShiftVariationOf() { return Collections.unmodifiableList(shiftVariationOf); }
    /** Actions that are shift variations of this one. */
    public List<Action<?>> getShiftVariations() { return Collections.unmodifiableList(shiftVariations); }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + getRegistryName() + "}";
    }

    public enum TargetRequirement {
        NONE,
        BLOCK,
        ENTITY,
        ANY
    }

    public abstract static class AbstractBuilder<T extends AbstractBuilder<T>> {
        private boolean holdAction;
        private int holdDurationMax;
        private int cooldownTechnical;
        private int cooldownAdditional;
        private final List<Supplier<? extends Action<?>>> shiftVariationOf = new ArrayList<>();

        public T holdType() {
            return holdType(Integer.MAX_VALUE);
        }

        public T holdType(int maxTicks) {
            this.holdAction = true;
            this.holdDurationMax = maxTicks;
            return getThis();
        }

        public T shiftVariationOf(Supplier<? extends Action<?>> action) {
            this.shiftVariationOf.add(action);
            return getThis();
        }

        public T cooldown(int cooldown) {
            return cooldown(cooldown, 0);
        }

        public T cooldown(int technical, int additional) {
            this.cooldownTechnical = technical;
            this.cooldownAdditional = additional;
            return getThis();
        }

        protected abstract T getThis();
    }
}
