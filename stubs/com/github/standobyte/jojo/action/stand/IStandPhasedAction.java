// Stand-in for RotP's com.github.standobyte.jojo.action.stand.IStandPhasedAction, written for this add-on.
package com.github.standobyte.jojo.action.stand;

import com.github.standobyte.jojo.entity.stand.StandEntity;
import com.github.standobyte.jojo.entity.stand.StandEntityTask;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;

import net.minecraft.world.World;

public interface IStandPhasedAction {

    default boolean standCanPerform(World world, StandEntity standEntity, IStandPower userPower, StandEntityTask task) {
        return true;
    }

    /** Runs once, on the first tick of the perform phase. */
    default void standPerform(World world, StandEntity standEntity, IStandPower userPower, StandEntityTask task) {}

    /** Runs on every tick of the perform phase. */
    default void standTickPerform(World world, StandEntity standEntity, IStandPower userPower, StandEntityTask task) {}
}
