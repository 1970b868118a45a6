// Stand-in for Minecraft 1.16.5's net.minecraft.entity.passive.horse.AbstractHorseEntity (SRG names), written for this add-on.
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.world.World;

/** Horse-like animal. */
public abstract class AbstractHorseEntity extends AnimalEntity {
    protected AbstractHorseEntity(EntityType<? extends AbstractHorseEntity> type, World world) {
        super(type, world);
    }
}
