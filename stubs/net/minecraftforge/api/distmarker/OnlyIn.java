// Stand-in for Forge 36's net.minecraftforge.api.distmarker.OnlyIn, written for this add-on.
package net.minecraftforge.api.distmarker;

import java.lang.annotation.*;

/** The stand-in always runs both sides, so nothing is stripped. */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.PACKAGE})
public @interface OnlyIn {
    Dist value();
    Class<?> _interface() default Object.class;
}
