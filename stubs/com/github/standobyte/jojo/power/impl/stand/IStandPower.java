// Stand-in for RotP's com.github.standobyte.jojo.power.impl.stand.IStandPower, written for this add-on.
package com.github.standobyte.jojo.power.impl.stand;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.stand.StandEntityAction;
import com.github.standobyte.jojo.entity.stand.*;
import com.github.standobyte.jojo.power.IPower;
import com.github.standobyte.jojo.power.impl.stand.type.StandType;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.common.util.LazyOptional;

public interface IStandPower extends IPower<IStandPower, StandType<?>> {
    static LazyOptional<IStandPower> getStandPowerOptional(LivingEntity entity) {
        return entity == null || StandPowerProvider.STAND_CAP == null ? LazyOptional.empty() : entity.getCapability(StandPowerProvider.STAND_CAP);
    }

    void setType(StandType<?> type);
    StandEntity summon();
    void unsummon();
    StandEntity getStandManifestation();
    StandEntityTask runAction(StandEntityAction action, ActionTarget target);
    void stopHeldAction();
}
