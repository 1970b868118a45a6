// Stand-in for RotP's com.github.standobyte.jojo.action.stand.StandAction, written for this add-on.
package com.github.standobyte.jojo.action.stand;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.github.standobyte.jojo.power.impl.stand.StandInstance.StandPart;

public abstract class StandAction extends Action<IStandPower> {
    public StandAction(StandAction.AbstractBuilder<?> builder) { super(builder); }

    public abstract static class AbstractBuilder<T extends StandAction.AbstractBuilder<T>> extends Action.AbstractBuilder<T> {
        /**
         * These settings are dropped here, whereas RotP's builder stores them on the action.
         */
        public T staminaCost(float cost) { return getThis(); }
        public T staminaCostTick(float cost) { return getThis(); }
        public T cooldown(int technical, int additional, float resolveCooldownMultiplier) { return getThis(); }
        public T partsRequired(StandPart... parts) { return getThis(); }
    }
}
