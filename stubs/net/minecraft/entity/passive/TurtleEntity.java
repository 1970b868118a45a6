// Stand-in for Minecraft 1.16.5's net.minecraft.entity.passive.TurtleEntity (SRG names), written for this add-on.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class TurtleEntity extends AnimalEntity {
    public TurtleEntity(EntityType<? extends TurtleEntity> type, World world) { super(type, world); }
}
