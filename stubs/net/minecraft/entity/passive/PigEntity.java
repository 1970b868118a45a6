// Stand-in for Minecraft 1.16.5's net.minecraft.entity.passive.PigEntity (SRG names), written for this add-on.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class PigEntity extends AnimalEntity {
    public PigEntity(EntityType<? extends PigEntity> type, World world) { super(type, world); }
}
