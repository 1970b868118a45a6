// Stand-in for RotP's com.github.standobyte.jojo.entity.stand.StandPose, written for this add-on.
package com.github.standobyte.jojo.entity.stand;

public class StandPose {
    public StandPose(String name) { }
}
