// Stand-in for Forge 36's net.minecraftforge.event.entity.EntityEvent, written for this add-on.
package net.minecraftforge.event.entity;

import net.minecraftforge.eventbus.api.Event;

/**
 * No entity here, unlike Forge's getEntity.
 */
public class EntityEvent extends Event { }
