// Stand-in for RotP's stand power capability provider, written for this add-on.
package com.github.standobyte.jojo.power.impl.stand;

import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.*;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;

public class StandPowerProvider implements ICapabilityProvider {
    @CapabilityInject(IStandPower.class)
    public static Capability<IStandPower> STAND_CAP = null;
    private final LazyOptional<IStandPower> optional;

    public StandPowerProvider(LivingEntity user) {
        IStandPower power = new StandPower(user);
        optional = LazyOptional.of(() -> power);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap != null && cap == STAND_CAP ? optional.cast() : LazyOptional.empty();
    }

    public static class Storage implements Capability.IStorage<IStandPower> {
        @Override
        public INBT writeNBT(Capability<IStandPower> capability, IStandPower instance, Direction side) { return new CompoundNBT(); }

        @Override
        public void readNBT(Capability<IStandPower> capability, IStandPower instance, Direction side, INBT nbt) {}
    }
}
