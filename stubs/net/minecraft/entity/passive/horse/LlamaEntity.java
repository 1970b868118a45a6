// Stand-in for Minecraft 1.16.5's net.minecraft.entity.passive.horse.LlamaEntity (SRG names), written for this add-on.
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/** Llama. */
public class LlamaEntity extends AbstractChestedHorseEntity {
    public LlamaEntity(EntityType<? extends LlamaEntity> type, World world) {
        super(type, world);
    }
}
