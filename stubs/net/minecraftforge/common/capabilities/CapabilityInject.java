// Stand-in for Forge 36's net.minecraftforge.common.capabilities.CapabilityInject, written for this add-on.
package net.minecraftforge.common.capabilities;

import java.lang.annotation.*;

/** A static Capability field filled by CapabilityManager.register for the named type (null before). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CapabilityInject {
    Class<?> value();
}
