// Stand-in for RotP's com.github.standobyte.jojo.action.stand.StandEntityBlock, written for this add-on.
package com.github.standobyte.jojo.action.stand;

public class StandEntityBlock extends StandEntityAction {
    public StandEntityBlock() {
        super(new StandEntityAction.Builder().holdType().standOffsetFromUser(0, 0.5, 0));
    }
}
