// Stand-in for Minecraft 1.16.5's net.minecraft.entity.passive.ChickenEntity (SRG names), written for this add-on.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ChickenEntity extends AnimalEntity {
    public ChickenEntity(EntityType<? extends ChickenEntity> type, World world) { super(type, world); }
}
