// Stand-in for Forge 36's net.minecraftforge.eventbus.api.IEventBus, written for this add-on.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);

    /** Delivers only events the consumer's parameter type accepts. */
    <T extends Event> void addListener(Consumer<T> consumer);

    boolean post(Event event);
}
