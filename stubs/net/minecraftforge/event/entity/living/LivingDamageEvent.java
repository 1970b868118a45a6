// Stand-in for Forge 36's net.minecraftforge.event.entity.living.LivingDamageEvent, written for this add-on.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingDamageEvent extends LivingEvent {
    /**
     * Forge also carries source and a settable amount.
     */
    public LivingDamageEvent(LivingEntity entity) { super(entity); }
}
