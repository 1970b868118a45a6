// Stand-in for Minecraft 1.16.5's net.minecraft.entity.passive.SquidEntity (SRG names), written for this add-on.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class SquidEntity extends WaterMobEntity {
    public SquidEntity(EntityType<? extends SquidEntity> type, World world) { super(type, world); }
}
