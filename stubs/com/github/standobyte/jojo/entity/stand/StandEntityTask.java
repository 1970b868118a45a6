// Stand-in for RotP's com.github.standobyte.jojo.entity.stand.StandEntityTask, written for this add-on.
package com.github.standobyte.jojo.entity.stand;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.stand.StandEntityAction;

/** One run of a stand action by the stand entity. */
public class StandEntityTask {
    private final StandEntityAction action;
    private final ActionTarget target;
    private int tick;
    boolean stopped;

    public StandEntityTask(StandEntityAction action, ActionTarget target) {
        this.action = action;
        this.target = target == null ? ActionTarget.EMPTY : target;
    }

    public StandEntityAction getAction() { return action; }

    public ActionTarget getTarget() { return target; }

    /** Ticks elapsed in the perform phase; 0 on its first tick. */
    public int getTick() { return tick; }

    public boolean isStopped() { return stopped; }

    void nextTick() {
        tick++;
    }

    @Override
    public String toString() {
        return "StandEntityTask{" + action + ", tick " + tick + ", " + target + "}";
    }
}
