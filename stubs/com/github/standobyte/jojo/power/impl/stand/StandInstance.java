// Stand-in for RotP's com.github.standobyte.jojo.power.impl.stand.StandInstance, written for this add-on.
package com.github.standobyte.jojo.power.impl.stand;

import java.util.EnumSet;
import java.util.Set;

import com.github.standobyte.jojo.power.impl.stand.type.StandType;

/** A given stand: its type and the parts it still has. */
public class StandInstance {
    private final StandType<?> type;
    private final Set<StandPart> parts = EnumSet.allOf(StandPart.class);

    public StandInstance(StandType<?> type) {
        this.type = type;
    }

    public StandType<?> getType() {
        return type;
    }

    public boolean hasPart(StandPart part) {
        return parts.contains(part);
    }

    public enum StandPart {
        MAIN_BODY,
        ARMS,
        LEGS
    }
}
