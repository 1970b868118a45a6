// Stand-in for Forge 36's net.minecraftforge.eventbus.api.EventPriority, written for this add-on.
package net.minecraftforge.eventbus.api;

/** Listener order: HIGHEST first. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
