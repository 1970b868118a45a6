// Stand-in for Minecraft 1.16.5's net.minecraft.entity.monster.WitchEntity (SRG names), written for this add-on.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class WitchEntity extends MonsterEntity {
    public WitchEntity(EntityType<? extends WitchEntity> type, World world) { super(type, world); }
}
