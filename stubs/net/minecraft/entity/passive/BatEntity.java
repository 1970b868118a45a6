// Stand-in for Minecraft 1.16.5's net.minecraft.entity.passive.BatEntity (SRG names), written for this add-on.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class BatEntity extends AmbientEntity {
    public BatEntity(EntityType<? extends BatEntity> type, World world) { super(type, world); }
}
