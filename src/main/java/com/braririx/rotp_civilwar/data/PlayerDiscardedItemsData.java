/*
 * Keeps, for each player UUID, the most recent 30 item stacks passed to addItem, in world saved
 * data so they survive a restart. forWorld fetches or creates the one instance stored under
 * DATA_NAME. addItem and clearItems change the map and mark the data dirty, while the getters only
 * read it. The two overridden methods turn the map into an NBT compound under "players", keyed by
 * UUID string, and read it back.
 */
package com.braririx.rotp_civilwar.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.util.Constants;

/**
 * 持久化存储玩家丢弃的物品数据
 */
public class PlayerDiscardedItemsData extends WorldSavedData {
    private static final String DATA_NAME = "player_discarded_items";
    /**
     * Per-player cap; addItem drops the oldest stack once a list grows past it.
     */
    private static final int MAX_ITEMS_PER_PLAYER = 30;
    
    // 玩家UUID -> 丢弃物品列表
    private final Map<UUID, LinkedList<ItemStack>> discardedItems = new HashMap<>();
    
    public PlayerDiscardedItemsData() {
        super(DATA_NAME);
    }
    
    /**
     * Constructor that takes a name; forWorld's factory uses the no-argument one.
     */
    public PlayerDiscardedItemsData(String name) {
        super(name);
    }
    
    /**
     * 获取或创建数据实例
     */
    public static PlayerDiscardedItemsData forWorld(ServerWorld world) {
        // Returns the instance saved under DATA_NAME, or builds an empty one with the no-argument
        // constructor if none exists.
        return world.func_217481_x().func_215752_a(PlayerDiscardedItemsData::new, DATA_NAME);
    }
    
    /**
     * 添加丢弃物品
     */
    public void addItem(UUID playerUUID, ItemStack item) {
        LinkedList<ItemStack> items = discardedItems.computeIfAbsent(playerUUID, k -> new LinkedList<>());
        // 复制物品栈，避免引用问题
        items.addLast(item.func_77946_l());
        // 限制数量
        if (items.size() > MAX_ITEMS_PER_PLAYER) {
            // Example: the 31st add makes the size 31, so the oldest stack is removed and 30
            // remain; one removal is enough because each call adds exactly one.
            items.removeFirst();
        }
        // Marks the data dirty so the change is written on the next save.
        func_76185_a();
    }
    
    /**
     * 获取玩家丢弃的物品列表
     */
    public List<ItemStack> getItems(UUID playerUUID) {
        LinkedList<ItemStack> items = discardedItems.get(playerUUID);
        if (items == null || items.isEmpty()) {
            // Unknown players and empty lists both give a new empty list, never null.
            return new ArrayList<>();
        }
        // 返回副本，避免外部修改
        List<ItemStack> result = new ArrayList<>();
        for (ItemStack item : items) {
            result.add(item.func_77946_l());
        }
        return result;
    }
    
    /**
     * 获取玩家丢弃物品数量
     */
    public int getItemCount(UUID playerUUID) {
        LinkedList<ItemStack> items = discardedItems.get(playerUUID);
        // Counts the stored stacks without copying them.
        return items == null ? 0 : items.size();
    }
    
    /**
     * 清除玩家物品
     */
    public void clearItems(UUID playerUUID) {
        // Removing the key also leaves the player out of the next save.
        discardedItems.remove(playerUUID);
        func_76185_a();
    }
    
    @Override
    public void func_76184_a(CompoundNBT nbt) {
        // Clearing first makes the loaded tag fully replace what the map held.
        discardedItems.clear();
        CompoundNBT playersTag = nbt.func_74775_l("players");
        for (String key : playersTag.func_150296_c()) {
            try {
                // A key that is not a valid UUID throws IllegalArgumentException; the catch below
                // skips just that player.
                UUID uuid = UUID.fromString(key);
                ListNBT itemsTag = playersTag.func_150295_c(key, Constants.NBT.TAG_COMPOUND);
                
                LinkedList<ItemStack> items = new LinkedList<>();
                for (int i = 0; i < itemsTag.size(); i++) {
                    CompoundNBT itemTag = itemsTag.func_150305_b(i);
                    ItemStack item = ItemStack.func_199557_a(itemTag);
                    // Stacks that read back empty are dropped, and a player left with none gets no
                    // map entry.
                    if (!item.func_190926_b()) {
                        items.add(item);
                    }
                }
                if (!items.isEmpty()) {
                    discardedItems.put(uuid, items);
                }
            } catch (IllegalArgumentException e) {
                // 跳过无效的UUID
            }
        }
    }
    
    @Override
    public CompoundNBT func_189551_b(CompoundNBT compound) {
        CompoundNBT playersTag = new CompoundNBT();
        
        // Each player is written as a list of item compounds under their UUID string, in list
        // order, so oldest-first order survives a reload.
        for (Map.Entry<UUID, LinkedList<ItemStack>> entry : discardedItems.entrySet()) {
            String key = entry.getKey().toString();
            LinkedList<ItemStack> items = entry.getValue();
            
            ListNBT itemsTag = new ListNBT();
            for (ItemStack item : items) {
                CompoundNBT itemTag = new CompoundNBT();
                item.func_77955_b(itemTag);
                itemsTag.add(itemTag);
            }
            
            playersTag.func_218657_a(key, itemsTag);
        }
        
        compound.func_218657_a("players", playersTag);
        return compound;
    }
}
