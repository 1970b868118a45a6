// Stand-in for RotP's com.github.standobyte.jojo.entity.SoulEntity, written for this add-on.
package com.github.standobyte.jojo.entity;

import net.minecraft.entity.*;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;

public class SoulEntity extends Entity {
    public SoulEntity(EntityType<? extends SoulEntity> type, World world) { super(type, world); }

    @Override
    protected void func_70088_a() {}

    @Override
    protected void func_70037_a(CompoundNBT nbt) {}

    @Override
    protected void func_213281_b(CompoundNBT nbt) {}

    @Override
    public IPacket<?> func_213297_N() { return null; }
}
