// Stand-in for Minecraft 1.16.5's net.minecraft.entity.monster.StrayEntity (SRG names), written for this add-on.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class StrayEntity extends MonsterEntity {
    public StrayEntity(EntityType<? extends StrayEntity> type, World world) { super(type, world); }
}
