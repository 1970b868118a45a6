// Stand-in for RotP's com.github.standobyte.jojo.power.impl.stand.type.StandType, written for this add-on.
package com.github.standobyte.jojo.power.impl.stand.type;

import com.github.standobyte.jojo.action.stand.StandAction;
import com.github.standobyte.jojo.power.impl.stand.stats.StandStats;

import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class StandType<T extends StandStats> extends ForgeRegistryEntry<StandType<?>> {
    int color = 0xFFFFFF;
    ITextComponent partName;
    StandAction[] attacks = new StandAction[0];
    StandAction[] abilities = new StandAction[0];
    T defaultStats;

    public int getColor() { return color; }
    public ITextComponent getPartName() { return partName; }
    public StandAction[] getAttacks() { return attacks.clone(); } // left-click hotbar
    public StandAction[] getAbilities() { return abilities.clone(); } // right-click hotbar
    public T getDefaultStats() { return defaultStats; }

    @Override
    public String toString() { return "StandType{" + getRegistryName() + "}"; }
}
