// Stand-in for RotP's com.github.standobyte.jojo.power.impl.stand.type.EntityStandType, written for this add-on.
package com.github.standobyte.jojo.power.impl.stand.type;

import java.util.function.Supplier;

import com.github.standobyte.jojo.action.stand.StandAction;
import com.github.standobyte.jojo.entity.stand.StandEntityType;
import com.github.standobyte.jojo.power.impl.stand.stats.StandStats;
import com.github.standobyte.jojo.util.mc.OstSoundList;

import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;

public class EntityStandType<T extends StandStats> extends StandType<T> {
    private Supplier<? extends StandEntityType<?>> entityType;

    public void setStandEntityType(Supplier<? extends StandEntityType<?>> entityType) { this.entityType = entityType; }

    public StandEntityType<?> getStandEntityType() { return entityType == null ? null : entityType.get(); }

    public static class Builder<T extends StandStats> {
        private final EntityStandType<T> type = new EntityStandType<>();

        public Builder<T> color(int color) { type.color = color; return this; }
        public Builder<T> storyPartName(ITextComponent partName) { type.partName = partName; return this; }
        public Builder<T> leftClickHotbar(StandAction... attacks) { type.attacks = attacks; return this; }
        public Builder<T> rightClickHotbar(StandAction... abilities) { type.abilities = abilities; return this; }
        public Builder<T> defaultStats(Class<T> statsClass, T stats) { type.defaultStats = stats; return this; }
        /**
         * Both ignore their argument here; RotP's builder stores it.
         */
        public Builder<T> addSummonShout(Supplier<SoundEvent> shout) { return this; }
        public Builder<T> addOst(OstSoundList ost) { return this; }

        public EntityStandType<T> build() {
            if (type.defaultStats == null) throw new IllegalStateException("Stand type needs default stats");
            return type;
        }
    }
}
