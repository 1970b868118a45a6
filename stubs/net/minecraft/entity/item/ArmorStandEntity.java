// Stand-in for Minecraft 1.16.5's net.minecraft.entity.item.ArmorStandEntity (SRG names), written for this add-on.
package net.minecraft.entity.item;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class ArmorStandEntity extends LivingEntity {
    public ArmorStandEntity(EntityType<? extends ArmorStandEntity> type, World world) { super(type, world); }
}
