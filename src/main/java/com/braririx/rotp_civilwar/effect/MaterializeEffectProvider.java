/*
 * Forge capability provider that attaches one MaterializeEffect instance to its holder and saves
 * it as NBT. getCapability hands out that instance only for the injected MATERIALIZE_EFFECT_CAP,
 * and serialization delegates to the effect's own write and read methods.
 */
package com.braririx.rotp_civilwar.effect;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class MaterializeEffectProvider implements ICapabilitySerializable<CompoundNBT> {
    
    @CapabilityInject(MaterializeEffect.class)
    public static final Capability<MaterializeEffect> MATERIALIZE_EFFECT_CAP = null;
    public static final Capability<MaterializeEffect> MATERIALIZE_CAP = MATERIALIZE_EFFECT_CAP;
    
    private final MaterializeEffect effect = new MaterializeEffect();
    /**
     * Wraps the single effect so every lookup returns the same instance.
     */
    private final LazyOptional<MaterializeEffect> effectOptional = LazyOptional.of(() -> effect);
    
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // The side is ignored; any other capability gets an empty optional.
        return cap == MATERIALIZE_EFFECT_CAP ? effectOptional.cast() : LazyOptional.empty();
    }
    
    public CompoundNBT saveToNbt() {
        return effect.writeToNbt();
    }
    
    public void loadFromNbt(CompoundNBT nbt) {
        effect.readFromNbt(nbt);
    }
    
    public void invalidateCaps() {
        // Invalidates the optional, so holders of the LazyOptional learn the effect is no longer
        // available.
        effectOptional.invalidate();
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
