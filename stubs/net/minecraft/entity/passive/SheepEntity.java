// Stand-in for Minecraft 1.16.5's net.minecraft.entity.passive.SheepEntity (SRG names), written for this add-on.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class SheepEntity extends AnimalEntity {
    public SheepEntity(EntityType<? extends SheepEntity> type, World world) { super(type, world); }
}
