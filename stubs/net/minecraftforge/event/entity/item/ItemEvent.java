// Stand-in for Forge 36's net.minecraftforge.event.entity.item.ItemEvent, written for this add-on.
package net.minecraftforge.event.entity.item;

import net.minecraft.entity.item.ItemEntity;
import net.minecraftforge.event.entity.EntityEvent;

public class ItemEvent extends EntityEvent {
    private final ItemEntity entityItem;

    public ItemEvent(ItemEntity itemEntity) {
        this.entityItem = itemEntity;
    }

    public ItemEntity getEntityItem() { return entityItem; }
}
