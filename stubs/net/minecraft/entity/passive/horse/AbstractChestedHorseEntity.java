// Stand-in for Minecraft 1.16.5's net.minecraft.entity.passive.horse.AbstractChestedHorseEntity (SRG names), written for this add-on.
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/** Horse-like animal that can carry a chest. */
public abstract class AbstractChestedHorseEntity extends AbstractHorseEntity {
    protected AbstractChestedHorseEntity(EntityType<? extends AbstractChestedHorseEntity> type, World world) {
        super(type, world);
    }
}
