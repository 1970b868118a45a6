// Stand-in for Minecraft 1.16.5's net.minecraft.entity.monster.EndermanEntity (SRG names), written for this add-on.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class EndermanEntity extends MonsterEntity {
    public EndermanEntity(EntityType<? extends EndermanEntity> type, World world) { super(type, world); }
}
