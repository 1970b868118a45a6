// Stand-in for Minecraft 1.16.5's net.minecraft.entity.monster.ZombieEntity (SRG names), written for this add-on.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ZombieEntity extends MonsterEntity {
    private boolean child;

    public ZombieEntity(EntityType<? extends ZombieEntity> type, World world) { super(type, world); }

    /**
     * Flag only; Minecraft also boosts speed.
     */
    public void func_82227_f(boolean child) { this.child = child; }

    @Override
    public boolean func_70631_g_() { return child; }
}
