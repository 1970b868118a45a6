// Stand-in for RotP's com.github.standobyte.jojo.power.impl.stand.StandInstance, written for this add-on.
package com.github.standobyte.jojo.power.impl.stand;

public class StandInstance {
    public enum StandPart { MAIN_BODY, ARMS, LEGS }
}
