// Stand-in for Minecraft 1.16.5's net.minecraft.entity.passive.FoxEntity (SRG names), written for this add-on.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class FoxEntity extends AnimalEntity {
    public FoxEntity(EntityType<? extends FoxEntity> type, World world) { super(type, world); }
}
