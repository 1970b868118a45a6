// Stand-in for Minecraft 1.16.5's net.minecraft.entity.passive.TameableEntity (SRG names), written for this add-on.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/** Animal that can be tamed. */
public abstract class TameableEntity extends AnimalEntity {
    protected TameableEntity(EntityType<? extends TameableEntity> type, World world) {
        super(type, world);
    }
}
