/*
 * Forge capability provider that gives each holder one SinValue and saves it as a CompoundNBT.
 * getCapability exposes that instance only for the injected SIN_VALUE_CAP, and the NBT methods
 * pass straight through to the SinValue's own save and load methods.
 */
package com.braririx.rotp_civilwar.effect;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class SinValueProvider implements ICapabilitySerializable<CompoundNBT> {
    
    @CapabilityInject(SinValue.class)
    public static final Capability<SinValue> SIN_VALUE_CAP = null;
    
    private SinValue sinValue = new SinValue();
    /**
     * Every lookup receives the same SinValue through this single optional.
     */
    private LazyOptional<SinValue> sinValueOptional = LazyOptional.of(() -> sinValue);
    
    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // The side is ignored; other capabilities get an empty optional.
        return cap == SIN_VALUE_CAP ? sinValueOptional.cast() : LazyOptional.empty();
    }
    
    public CompoundNBT saveToNbt() {
        return sinValue.saveToNbt();
    }
    
    public void loadFromNbt(CompoundNBT nbt) {
        sinValue.loadFromNbt(nbt);
    }
    
    @Override
    public void deserializeNBT(CompoundNBT nbt) {
        loadFromNbt(nbt);
    }
    
    @Override
    public CompoundNBT serializeNBT() {
        return saveToNbt();
    }
}
