// Stand-in for RotP's com.github.standobyte.jojo.action.stand.StandEntityAction, written for this add-on.
package com.github.standobyte.jojo.action.stand;

import javax.annotation.Nullable;

import com.github.standobyte.jojo.entity.stand.StandEntity;
import com.github.standobyte.jojo.entity.stand.StandEntityTask;
import com.github.standobyte.jojo.entity.stand.StandPose;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;

import net.minecraft.world.World;

/** A stand action the stand entity performs as a task (see StandEntity's tick). */
public abstract class StandEntityAction extends StandAction implements IStandPhasedAction {
    private final StandPose standPose;
    /** {left, forward, y} relative to the user's facing, or null for the default place. */
    private final double[] offsetFromUser;
    private final AutoSummonMode autoSummonMode;

    public StandEntityAction(StandEntityAction.AbstractBuilder<?> builder) {
        super(builder);
        this.standPose = builder.standPose;
        this.offsetFromUser = builder.offsetFromUser;
        this.autoSummonMode = builder.autoSummonMode;
    }

    @Override
    public boolean standCanPerform(World world, StandEntity standEntity, IStandPower userPower, StandEntityTask task) {
        return true;
    }

    @Override
    public void standPerform(World world, StandEntity standEntity, IStandPower userPower, StandEntityTask task) {}

    @Override
    public void standTickPerform(World world, StandEntity standEntity, IStandPower userPower, StandEntityTask task) {}

    /** Called when the task of this action ends; newAction is the action replacing it, if any. */
    protected void onTaskStopped(World world, StandEntity standEntity, IStandPower standPower, StandEntityTask task,
            @Nullable StandEntityAction newAction) {}

    /** Bridge so the stand entity (another package) can end a task. */
    public final void stopTask(World world, StandEntity standEntity, IStandPower standPower, StandEntityTask task,
            @Nullable StandEntityAction newAction) {
        onTaskStopped(world, standEntity, standPower, task, newAction);
    }

    protected boolean isFreeRecovery(IStandPower standPower, StandEntity standEntity) {
        return false;
    }

    public boolean noFinisherBarDecay() {
        return false;
    }

    public StandPose getStandPose() { return standPose; }

    @Nullable
    public double[] getOffsetFromUser() { return offsetFromUser == null ? null : offsetFromUser.clone(); }

    public AutoSummonMode getAutoSummonMode() { return autoSummonMode; }

    public enum AutoSummonMode {
        FULL,
        ARMS,
        MAIN_ARM,
        OFF_ARM,
        DISABLED
    }

    public abstract static class AbstractBuilder<T extends StandEntityAction.AbstractBuilder<T>> extends StandAction.AbstractBuilder<T> {
        private StandPose standPose = StandPose.IDLE;
        private double[] offsetFromUser;
        private AutoSummonMode autoSummonMode = AutoSummonMode.FULL;

        public T standPose(StandPose pose) {
            this.standPose = pose;
            return getThis();
        }

        public T standOffsetFromUser(double left, double forward, double y) {
            this.offsetFromUser = new double[] { left, forward, y };
            return getThis();
        }

        public T standAutoSummonMode(AutoSummonMode mode) {
            this.autoSummonMode = mode;
            return getThis();
        }
    }

    public static class Builder extends StandEntityAction.AbstractBuilder<StandEntityAction.Builder> {
        public Builder() {}

        @Override
        protected Builder getThis() {
            return this;
        }
    }
}
