// Stand-in for RotP's com.github.standobyte.jojo.power.impl.stand.IStandPower, written for this add-on.
package com.github.standobyte.jojo.power.impl.stand;

import javax.annotation.Nullable;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.stand.StandEntityAction;
import com.github.standobyte.jojo.entity.stand.StandEntity;
import com.github.standobyte.jojo.entity.stand.StandEntityTask;
import com.github.standobyte.jojo.power.IPower;
import com.github.standobyte.jojo.power.impl.stand.type.StandType;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.common.util.LazyOptional;

public interface IStandPower extends IPower<IStandPower, StandType<?>> {

    /** The entity's stand power from its capability (every living entity has one), else empty. */
    static LazyOptional<IStandPower> getStandPowerOptional(LivingEntity entity) {
        if (entity == null || StandPowerProvider.STAND_CAP == null) {
            return LazyOptional.empty();
        }
        return entity.getCapability(StandPowerProvider.STAND_CAP);
    }

    @Override
    default PowerClassification getPowerClassification() {
        return PowerClassification.STAND;
    }

    /** Gives the stand (null takes it away, unsummoning it). */
    void setType(@Nullable StandType<?> type);

    /** Summons the stand entity beside the user; returns it (null if the type has no entity). */
    @Nullable
    StandEntity summon();

    void unsummon();

    boolean isActive();

    @Nullable
    StandEntity getStandManifestation();

    @Nullable
    StandEntity getStandEntity();

    /** Runs an action on the stand entity (summoning it first if needed). */
    @Nullable
    StandEntityTask runAction(StandEntityAction action, ActionTarget target);

    /** Stops the running held action, if any. */
    void stopHeldAction();
}
