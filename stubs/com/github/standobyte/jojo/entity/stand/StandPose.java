// Stand-in for RotP's com.github.standobyte.jojo.entity.stand.StandPose, written for this add-on.
package com.github.standobyte.jojo.entity.stand;

/** Named pose the stand takes while it performs an action. */
public class StandPose {
    public static final StandPose IDLE = new StandPose("idle");
    public static final StandPose SUMMON = new StandPose("summon");
    public static final StandPose BLOCK = new StandPose("block");
    public static final StandPose LIGHT_ATTACK = new StandPose("light_attack");
    public static final StandPose HEAVY_ATTACK = new StandPose("heavy_attack");
    public static final StandPose BARRAGE = new StandPose("barrage");

    private final String name;

    public StandPose(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
