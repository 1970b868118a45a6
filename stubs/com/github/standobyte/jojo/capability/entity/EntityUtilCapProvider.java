// Stand-in for RotP's com.github.standobyte.jojo.capability.entity.EntityUtilCapProvider, written for this add-on.
package com.github.standobyte.jojo.capability.entity;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.*;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;

public class EntityUtilCapProvider implements ICapabilityProvider {
    @CapabilityInject(EntityUtilCap.class)
    public static Capability<EntityUtilCap> CAPABILITY = null;
    private final LazyOptional<EntityUtilCap> optional;

    public EntityUtilCapProvider(Entity entity) {
        EntityUtilCap instance = new EntityUtilCap(entity);
        optional = LazyOptional.of(() -> instance);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return cap != null && cap == CAPABILITY ? optional.cast() : LazyOptional.empty();
    }

    public static class Storage implements Capability.IStorage<EntityUtilCap> {
        @Override
        public INBT writeNBT(Capability<EntityUtilCap> capability, EntityUtilCap instance, Direction side) { return new CompoundNBT(); }

        @Override
        public void readNBT(Capability<EntityUtilCap> capability, EntityUtilCap instance, Direction side, INBT nbt) {}
    }
}
