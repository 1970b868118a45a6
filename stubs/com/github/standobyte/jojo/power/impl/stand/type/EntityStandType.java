// Stand-in for RotP's com.github.standobyte.jojo.power.impl.stand.type.EntityStandType, written for this add-on.
package com.github.standobyte.jojo.power.impl.stand.type;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.github.standobyte.jojo.action.stand.StandAction;
import com.github.standobyte.jojo.entity.stand.StandEntityType;
import com.github.standobyte.jojo.power.impl.stand.stats.StandStats;
import com.github.standobyte.jojo.util.mc.OstSoundList;

import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;

/** A stand type whose stand is an entity. */
public class EntityStandType<T extends StandStats> extends StandType<T> {
    private Supplier<? extends StandEntityType<?>> entityType;

    protected EntityStandType(Builder<T> b) {
        super(b.color, b.partName, b.attacks, b.abilities, b.statsClass, b.defaultStats, b.summonShouts, b.ost);
    }

    /** Set by EntityStandRegistryObject; resolved when asked for. */
    public void setStandEntityType(Supplier<? extends StandEntityType<?>> entityType) {
        this.entityType = entityType;
    }

    public StandEntityType<?> getStandEntityType() {
        return entityType == null ? null : entityType.get();
    }

    public static class Builder<T extends StandStats> {
        private int color = 0xFFFFFF;
        private ITextComponent partName;
        private StandAction[] attacks = new StandAction[0];
        private StandAction[] abilities = new StandAction[0];
        private Class<T> statsClass;
        private T defaultStats;
        private final List<Supplier<SoundEvent>> summonShouts = new ArrayList<>();
        private OstSoundList ost;

        public Builder<T> color(int color) { this.color = color; return this; }
        public Builder<T> storyPartName(ITextComponent partName) { this.partName = partName; return this; }
        public Builder<T> leftClickHotbar(StandAction... attacks) { this.attacks = attacks.clone(); return this; }
        public Builder<T> rightClickHotbar(StandAction... abilities) { this.abilities = abilities.clone(); return this; }
        public Builder<T> defaultStats(Class<T> statsClass, T stats) { this.statsClass = statsClass; this.defaultStats = stats; return this; }
        public Builder<T> addSummonShout(Supplier<SoundEvent> shout) { this.summonShouts.add(shout); return this; }
        public Builder<T> addOst(OstSoundList ost) { this.ost = ost; return this; }

        public EntityStandType<T> build() {
            if (defaultStats == null) {
                throw new IllegalStateException("Stand type needs default stats");
            }
            return new EntityStandType<>(this);
        }
    }
}
