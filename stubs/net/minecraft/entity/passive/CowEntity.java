// Stand-in for Minecraft 1.16.5's net.minecraft.entity.passive.CowEntity (SRG names), written for this add-on.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class CowEntity extends AnimalEntity {
    public CowEntity(EntityType<? extends CowEntity> type, World world) { super(type, world); }
}
