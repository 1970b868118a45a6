/*
 * Forge capability storage that turns a MaterializeEffect into a CompoundNBT and back by
 * delegating to the instance's own writeToNbt and readFromNbt.
 */
package com.braririx.rotp_civilwar.effect;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;

public class MaterializeEffectStorage implements Capability.IStorage<MaterializeEffect> {
    
    @Override
    public INBT writeNBT(Capability<MaterializeEffect> capability, MaterializeEffect instance, Direction side) {
        return instance.writeToNbt();
    }
    
    @Override
    public void readNBT(Capability<MaterializeEffect> capability, MaterializeEffect instance, Direction side, INBT nbt) {
        // Tags that are not compounds are ignored, so the instance keeps its current state.
        if (nbt instanceof CompoundNBT) {
            instance.readFromNbt((CompoundNBT) nbt);
        }
    }
}
