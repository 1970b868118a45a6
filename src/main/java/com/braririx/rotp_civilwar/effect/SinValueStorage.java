/*
 * Forge capability storage for SinValue that delegates writing and reading to the instance's
 * saveToNbt and loadFromNbt.
 */
package com.braririx.rotp_civilwar.effect;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;

public class SinValueStorage implements Capability.IStorage<SinValue> {
    
    @Nullable
    @Override
    public INBT writeNBT(Capability<SinValue> capability, SinValue instance, Direction side) {
        return instance.saveToNbt();
    }
    
    @Override
    public void readNBT(Capability<SinValue> capability, SinValue instance, Direction side, INBT nbt) {
        // A tag that is not a compound is skipped and leaves the score as it is.
        if (nbt instanceof CompoundNBT) {
            instance.loadFromNbt((CompoundNBT) nbt);
        }
    }
}
