// Stand-in for Forge 36's net.minecraftforge.eventbus.api.SubscribeEvent, written for this add-on.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

/**
 * Forge's annotation also has priority and receiveCanceled; this one has no elements.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
}
