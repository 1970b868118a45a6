// Stand-in for RotP's stand power capability provider, written for this add-on.
package com.github.standobyte.jojo.power.impl.stand;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

/** Attached to every living entity by JojoMod. */
public class StandPowerProvider implements ICapabilityProvider {
    @CapabilityInject(IStandPower.class)
    public static Capability<IStandPower> STAND_CAP = null;

    private final IStandPower power;
    private final LazyOptional<IStandPower> optional;

    public StandPowerProvider(LivingEntity user) {
        this.power = new StandPower(user);
        this.optional = LazyOptional.of(() -> power);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return cap != null && cap == STAND_CAP ? optional.cast() : LazyOptional.empty();
    }

    /** Storage for CapabilityManager: the power is not saved here. */
    public static class Storage implements Capability.IStorage<IStandPower> {
        @Override
        public INBT writeNBT(Capability<IStandPower> capability, IStandPower instance, Direction side) {
            return new CompoundNBT();
        }

        @Override
        public void readNBT(Capability<IStandPower> capability, IStandPower instance, Direction side, INBT nbt) {}
    }
}
