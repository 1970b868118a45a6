// Stand-in for Minecraft 1.16.5's net.minecraft.entity.monster.CreeperEntity (SRG names), written for this add-on.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class CreeperEntity extends MonsterEntity {
    public CreeperEntity(EntityType<? extends CreeperEntity> type, World world) { super(type, world); }
}
