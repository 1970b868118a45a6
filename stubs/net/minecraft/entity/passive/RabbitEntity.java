// Stand-in for Minecraft 1.16.5's net.minecraft.entity.passive.RabbitEntity (SRG names), written for this add-on.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class RabbitEntity extends AnimalEntity {
    public RabbitEntity(EntityType<? extends RabbitEntity> type, World world) { super(type, world); }
}
