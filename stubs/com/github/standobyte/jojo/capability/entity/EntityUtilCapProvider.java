// Stand-in for RotP's com.github.standobyte.jojo.capability.entity.EntityUtilCapProvider, written for this add-on.
package com.github.standobyte.jojo.capability.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

/** Attached to every entity by JojoMod. */
public class EntityUtilCapProvider implements ICapabilityProvider {
    @CapabilityInject(EntityUtilCap.class)
    public static Capability<EntityUtilCap> CAPABILITY = null;

    private final EntityUtilCap instance;
    private final LazyOptional<EntityUtilCap> optional;

    public EntityUtilCapProvider(Entity entity) {
        this.instance = new EntityUtilCap(entity);
        this.optional = LazyOptional.of(() -> instance);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return cap != null && cap == CAPABILITY ? optional.cast() : LazyOptional.empty();
    }

    /** Storage for CapabilityManager: nothing is saved. */
    public static class Storage implements Capability.IStorage<EntityUtilCap> {
        @Override
        public INBT writeNBT(Capability<EntityUtilCap> capability, EntityUtilCap instance, Direction side) {
            return new CompoundNBT();
        }

        @Override
        public void readNBT(Capability<EntityUtilCap> capability, EntityUtilCap instance, Direction side, INBT nbt) {}
    }
}
