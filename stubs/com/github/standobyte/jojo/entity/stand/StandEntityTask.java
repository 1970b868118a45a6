// Stand-in for RotP's com.github.standobyte.jojo.entity.stand.StandEntityTask, written for this add-on.
package com.github.standobyte.jojo.entity.stand;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.stand.StandEntityAction;

public class StandEntityTask {
    private final StandEntityAction action;
    private final ActionTarget target;
    int tick;

    public StandEntityTask(StandEntityAction action, ActionTarget target) {
        this.action = action;
        this.target = target == null ? ActionTarget.EMPTY : target;
    }

    public StandEntityAction getAction() { return action; }
    public ActionTarget getTarget() { return target; }
    public int getTick() { return tick; }
}
