// Stand-in for RotP's com.github.standobyte.jojo.action.stand.IStandPhasedAction, written for this add-on.
package com.github.standobyte.jojo.action.stand;

import com.github.standobyte.jojo.entity.stand.*;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;

import net.minecraft.world.World;

public interface IStandPhasedAction {
    default boolean standCanPerform(World world, StandEntity standEntity, IStandPower userPower, StandEntityTask task) { return true; }
    default void standPerform(World world, StandEntity standEntity, IStandPower userPower, StandEntityTask task) {}
    default void standTickPerform(World world, StandEntity standEntity, IStandPower userPower, StandEntityTask task) {}
}
