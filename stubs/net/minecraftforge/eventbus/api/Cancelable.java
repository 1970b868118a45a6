// Stand-in for Forge 36's net.minecraftforge.eventbus.api.Cancelable, written for this add-on.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Cancelable {
}
