/*
 * Keeps a static map of entity ids flagged as having karma, and the map only ever holds true
 * values. setKarmaFlag adds or removes an id, hasKarmaFlag looks a player up by func_145782_y and
 * treats absent ids as false, and clearKarmaFlags empties the map.
 */
package com.braririx.rotp_civilwar.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;

public class KarmaRegistry {
    // 存储实体ID和罪责值标志
    private static final Map<Integer, Boolean> karmaFlags = new HashMap<>();
    
    // 设置实体的罪责值标志（true=有罪责值，false=无罪责值）
    public static void setKarmaFlag(int entityId, boolean hasKarma) {
        if (hasKarma) {
            karmaFlags.put(entityId, true);
        } else {
            karmaFlags.remove(entityId);
        }
    }
    
    // 检查玩家是否有罪责值（使用注册表）
    public static boolean hasKarmaFlag(PlayerEntity player) {
        if (player == null) return false;
        return karmaFlags.getOrDefault(player.func_145782_y(), false);
    }
    
    // 清除所有罪责值标志
    public static void clearKarmaFlags() {
        karmaFlags.clear();
    }
}
