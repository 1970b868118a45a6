/*
 * Checks that a player's discarded-item and kill records are capped to their newest entries, kept
 * oldest first, and read back unchanged from a world loaded out of the server's save directory.
 * Alice's tosses and kills feed both records, then a second fixture built from that save is
 * queried by her UUID.
 */
package com.braririx.rotp_civilwar;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.braririx.rotp_civilwar.data.PlayerDiscardedItemsData;
import com.braririx.rotp_civilwar.data.PlayerKillData;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;

class RecordsTest {
    @Test
    void recordsKeepTheNewestAndSurviveReload() {
        GameFixture game = new GameFixture();
        ServerPlayerEntity alice = game.join("Alice", 0, 0), bob = game.join("Bob", 3, 0);
        // 31 tosses against a cap of 30 means only the first toss is evicted, so index 0 is the
        // first of the 29 middle tosses and index 29 is the last toss.
        for (int i = 0; i < 31; i++) alice.toss(new ItemStack(i == 0 ? Items.field_151055_y : i < 30 ? Items.field_151034_e : Items.field_151025_P));
        // 15 victims against a cap of 12 means the first three drop out, so record 0 is the fourth
        // victim, record 10 is Bob and record 11 is the last victim. The last type also appears
        // three entries earlier, and a size of 12 shows that both kills of it are kept.
        for (EntityType<?> type : new EntityType<?>[] {EntityType.field_200796_j, EntityType.field_200737_ac, EntityType.field_200784_X,
                EntityType.field_200795_i, EntityType.field_200736_ab, EntityType.field_220360_g, EntityType.field_200724_aC, EntityType.field_220356_B,
                EntityType.field_200749_ao, EntityType.field_200791_e, EntityType.field_203099_aq, EntityType.field_200725_aD,
                EntityType.field_200741_ag, null, EntityType.field_200725_aD}) {
            // The null slot stands for Bob, whose record stores playerId instead of a mob id.
            LivingEntity victim = type == null ? bob : (LivingEntity) game.spawn(type, 2, 2);
            victim.func_70097_a(DamageSource.func_76365_a(alice), 1000);
        }
        game.server.save();
        // Reading from a fixture built on the saved directory shows that the records come from the
        // save and not from the first fixture's live world.
        GameFixture reloaded = new GameFixture(game.server.saveDir());
        UUID id = alice.func_110124_au();
        List<PlayerKillData.KillRecord> kills = PlayerKillData.forWorld(reloaded.world).getRecords(id);
        List<ItemStack> items = PlayerDiscardedItemsData.forWorld(reloaded.world).getItems(id);
        assertEquals(Arrays.asList(12, "minecraft:pig", "minecraft:skeleton", bob.func_110124_au(), "minecraft:zombie", 30, "1 minecraft:apple", "1 minecraft:bread"),
                Arrays.asList(kills.size(), kills.get(0).mobId.toString(), kills.get(9).mobId.toString(), kills.get(10).playerId,
                        kills.get(11).mobId.toString(), items.size(), items.get(0).toString(), items.get(29).toString()));
    }
}
