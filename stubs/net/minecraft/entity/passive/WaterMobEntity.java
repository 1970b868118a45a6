// Stand-in for Minecraft 1.16.5's net.minecraft.entity.passive.WaterMobEntity (SRG names), written for this add-on.
package net.minecraft.entity.passive;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class WaterMobEntity extends CreatureEntity {
    protected WaterMobEntity(EntityType<? extends WaterMobEntity> type, World world) { super(type, world); }
}
