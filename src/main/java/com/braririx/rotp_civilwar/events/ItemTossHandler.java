/*
 * Adds each non-empty stack a player tosses on the server to the world's PlayerDiscardedItemsData
 * under that player's UUID.
 */
package com.braririx.rotp_civilwar.events;

import com.braririx.rotp_civilwar.data.PlayerDiscardedItemsData;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rotp_civilwar")
public class ItemTossHandler {
    
    @SubscribeEvent
    public static void onItemToss(ItemTossEvent event) {
        PlayerEntity player = event.getPlayer();
        ItemStack stack = event.getEntityItem().func_92059_d();
        // Client-side tosses are dropped, so the ServerWorld cast below only runs on the server.
        if (player.field_70170_p.field_72995_K || player == null || stack.func_190926_b()) return;
        
        ServerWorld world = (ServerWorld) player.field_70170_p;
        PlayerDiscardedItemsData data = PlayerDiscardedItemsData.forWorld(world);
        data.addItem(player.func_110124_au(), stack);
    }
}
