// Stand-in for RotP's com.github.standobyte.jojo.action.stand.StandEntityAction, written for this add-on.
package com.github.standobyte.jojo.action.stand;

import com.github.standobyte.jojo.entity.stand.*;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;

import net.minecraft.world.World;

public abstract class StandEntityAction extends StandAction implements IStandPhasedAction {
    private final double[] offsetFromUser;

    public StandEntityAction(StandEntityAction.AbstractBuilder<?> builder) {
        super(builder);
        offsetFromUser = builder.offsetFromUser;
    }

    protected void onTaskStopped(World world, StandEntity standEntity, IStandPower standPower, StandEntityTask task, StandEntityAction newAction) {}

    // bridge so StandEntity (another package) can end a task
    public final void stopTask(World world, StandEntity standEntity, IStandPower standPower, StandEntityTask task, StandEntityAction newAction) {
        onTaskStopped(world, standEntity, standPower, task, newAction);
    }

    protected boolean isFreeRecovery(IStandPower standPower, StandEntity standEntity) { return false; }
    public boolean noFinisherBarDecay() { return false; }
    public double[] getOffsetFromUser() { return offsetFromUser; }

    public enum AutoSummonMode { FULL, ARMS, MAIN_ARM, OFF_ARM, DISABLED }

    public abstract static class AbstractBuilder<T extends StandEntityAction.AbstractBuilder<T>> extends StandAction.AbstractBuilder<T> {
        private double[] offsetFromUser;

        /**
         * Pose and auto-summon mode are ignored here, whereas RotP's builder keeps both for the
         * action.
         */
        public T standPose(StandPose pose) { return getThis(); }

        public T standOffsetFromUser(double left, double forward, double y) {
            offsetFromUser = new double[] { left, forward, y };
            return getThis();
        }

        public T standAutoSummonMode(AutoSummonMode mode) { return getThis(); }
    }

    public static class Builder extends StandEntityAction.AbstractBuilder<StandEntityAction.Builder> {
        @Override
        protected Builder getThis() { return this; }
    }
}
