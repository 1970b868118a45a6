// Stand-in for Minecraft 1.16.5's net.minecraft.entity.passive.WolfEntity (SRG names), written for this add-on.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class WolfEntity extends AnimalEntity {
    public WolfEntity(EntityType<? extends WolfEntity> type, World world) { super(type, world); }
}
