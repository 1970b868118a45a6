// Stand-in for Minecraft 1.16.5's net.minecraft.entity.passive.PolarBearEntity (SRG names), written for this add-on.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class PolarBearEntity extends AnimalEntity {
    public PolarBearEntity(EntityType<? extends PolarBearEntity> type, World world) { super(type, world); }
}
