// Stand-in for Minecraft 1.16.5's net.minecraft.entity.monster.MonsterEntity (SRG names), written for this add-on.
package net.minecraft.entity.monster;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public abstract class MonsterEntity extends CreatureEntity implements IMob {
    protected MonsterEntity(EntityType<? extends MonsterEntity> type, World world) { super(type, world); }

    @Override
    public SoundCategory func_184176_by() { return SoundCategory.HOSTILE; }
}
