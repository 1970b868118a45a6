// Stand-in for Forge 36's net.minecraftforge.event.entity.living.LivingHealEvent, written for this add-on.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingHealEvent extends LivingEvent {
    /**
     * Forge also carries a settable heal amount.
     */
    public LivingHealEvent(LivingEntity entity) { super(entity); }
}
