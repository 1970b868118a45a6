// Stand-in for RotP's com.github.standobyte.jojo.power.impl.stand.type.StandType, written for this add-on.
package com.github.standobyte.jojo.power.impl.stand.type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import com.github.standobyte.jojo.action.stand.StandAction;
import com.github.standobyte.jojo.power.impl.stand.stats.StandStats;
import com.github.standobyte.jojo.util.mc.OstSoundList;

import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class StandType<T extends StandStats> extends ForgeRegistryEntry<StandType<?>> {
    private final int color;
    private final ITextComponent partName;
    private final StandAction[] attacks;
    private final StandAction[] abilities;
    private final Class<T> statsClass;
    private final T defaultStats;
    private final List<Supplier<SoundEvent>> summonShouts;
    private final OstSoundList ost;

    protected StandType(int color, ITextComponent partName, StandAction[] attacks, StandAction[] abilities,
            Class<T> statsClass, T defaultStats, List<Supplier<SoundEvent>> summonShouts, OstSoundList ost) {
        this.color = color;
        this.partName = partName;
        this.attacks = attacks;
        this.abilities = abilities;
        this.statsClass = statsClass;
        this.defaultStats = defaultStats;
        this.summonShouts = new ArrayList<>(summonShouts);
        this.ost = ost;
    }

    public int getColor() { return color; }
    public ITextComponent getPartName() { return partName; }
    /** Left-click hotbar. */
    public StandAction[] getAttacks() { return attacks.clone(); }
    /** Right-click hotbar. */
    public StandAction[] getAbilities() { return abilities.clone(); }
    public T getDefaultStats() { return defaultStats; }
    public Class<T> getStatsClass() { return statsClass; }
    public List<Supplier<SoundEvent>> getSummonShouts() { return Collections.unmodifiableList(summonShouts); }
    public OstSoundList getOst() { return ost; }

    @Override
    public String toString() {
        return "StandType{" + getRegistryName() + "}";
    }
}
