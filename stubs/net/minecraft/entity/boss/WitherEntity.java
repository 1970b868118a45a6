// Stand-in for Minecraft 1.16.5's net.minecraft.entity.boss.WitherEntity (SRG names), written for this add-on.
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.world.World;

public class WitherEntity extends MonsterEntity {
    public WitherEntity(EntityType<? extends WitherEntity> type, World world) { super(type, world); }
}
