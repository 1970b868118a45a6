// Stand-in for RotP's com.github.standobyte.jojo.action.stand.StandEntityBlock, written for this add-on.
package com.github.standobyte.jojo.action.stand;

import com.github.standobyte.jojo.entity.stand.StandPose;

/** Held block: the stand stands guard in front of the user until released. */
public class StandEntityBlock extends StandEntityAction {

    public StandEntityBlock() {
        super(new StandEntityAction.Builder().holdType().standPose(StandPose.BLOCK).standOffsetFromUser(0, 0.5, 0));
    }
}
