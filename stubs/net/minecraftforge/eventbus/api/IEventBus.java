// Stand-in for Forge 36's net.minecraftforge.eventbus.api.IEventBus, written for this add-on.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class: its static @SubscribeEvent methods; an object: its instance @SubscribeEvent methods. */
    void register(Object target);

    /** Delivers only events the consumer's parameter type accepts. */
    <T extends Event> void addListener(Consumer<T> consumer);

    <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer);

    void unregister(Object target);

    /** Returns true when the event was cancelled. */
    boolean post(Event event);
}
