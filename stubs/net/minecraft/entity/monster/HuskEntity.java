// Stand-in for Minecraft 1.16.5's net.minecraft.entity.monster.HuskEntity (SRG names), written for this add-on.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class HuskEntity extends ZombieEntity {
    public HuskEntity(EntityType<? extends HuskEntity> type, World world) { super(type, world); }
}
