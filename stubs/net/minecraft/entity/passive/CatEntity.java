// Stand-in for Minecraft 1.16.5's net.minecraft.entity.passive.CatEntity (SRG names), written for this add-on.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class CatEntity extends AnimalEntity {
    public CatEntity(EntityType<? extends CatEntity> type, World world) { super(type, world); }
}
