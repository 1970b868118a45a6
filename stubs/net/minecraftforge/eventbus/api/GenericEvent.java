// Stand-in for Forge 36's net.minecraftforge.eventbus.api.GenericEvent, written for this add-on.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

/** An event with a type argument; @SubscribeEvent methods declared for Foo<X> get it only when X is the generic type. */
public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) {
        this.type = type;
    }

    public Type getGenericType() {
        return type;
    }
}
