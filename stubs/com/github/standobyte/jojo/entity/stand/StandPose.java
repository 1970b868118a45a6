// Stand-in for RotP's com.github.standobyte.jojo.entity.stand.StandPose, written for this add-on.
package com.github.standobyte.jojo.entity.stand;

public class StandPose {
    private final String name;

    public StandPose(String name) { this.name = name; }

    public String getName() { return name; }
}
