/*
 * Checks how sin is gained and cleared and what the client sees of it. The first test adds sin
 * through tosses and kills and reads the server player, its client twin and the HUD's private
 * ownKarma. The second sets values by hand and ticks the player in water or rain.
 */
package com.braririx.rotp_civilwar;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.braririx.rotp_civilwar.client.KarmaHud;
import com.braririx.rotp_civilwar.effect.SinValue;
import com.braririx.rotp_civilwar.effect.SinValueProvider;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;

class SinValueTest {
    /**
     * -1 marks an entity without the sin capability.
     */
    static int sin(Entity e) { return e.getCapability(SinValueProvider.SIN_VALUE_CAP).map(SinValue::getSinValue).orElse(-1); }

    @Test
    void tossesAndKillsAddSinThatReachesClients() throws Exception {
        GameFixture game = new GameFixture();
        ServerPlayerEntity alice = game.join("Alice", 0, 0), bob = game.join("Bob", 3, 0);
        // Each toss adds 1, giving 3.
        for (int i = 0; i < 3; i++) alice.toss(new ItemStack(Items.field_151055_y));
        List<Integer> seen = new ArrayList<>(Arrays.asList(sin(alice)));
        // The four kills add 5, 3, 0 and 10 in turn (3 to 8, 11, 11, then 21), so killing Bob, a
        // player, adds the most.
        for (LivingEntity victim : new LivingEntity[] {game.spawn(EntityType.field_200796_j, 2, 2),
                game.spawn(EntityType.field_200749_ao, 2, 2), game.spawn(EntityType.field_200725_aD, 2, 2), bob}) {
            victim.func_70097_a(DamageSource.func_76365_a(alice), 1000);
            seen.add(sin(alice));
        }
        Field own = KarmaHud.class.getDeclaredField("ownKarma");
        own.setAccessible(true);
        // The twin and the HUD field both show 21, so the server's value reached the client.
        seen.add(sin(game.twin(alice)));
        seen.add(own.getInt(null));
        bob.toss(new ItemStack(Items.field_151055_y));
        game.server.login("Carol", game.client);
        // After Bob's single toss and Carol's login, the twins show Alice at 21 and Bob at 1.
        seen.add(sin(game.twin(alice)));
        seen.add(sin(game.twin(bob)));
        assertEquals(Arrays.asList(3, 8, 11, 11, 21, 21, 21, 21, 1), seen);
    }

    @Test
    void waterOrOpenRainClearsSinBelow800() {
        GameFixture game = new GameFixture();
        ServerPlayerEntity dave = game.join("Dave", 0, 0);
        BlockPos pos = dave.func_233580_cy_();
        dave.toss(new ItemStack(Items.field_151055_y));
        List<Integer> seen = new ArrayList<>(Arrays.asList(sin(game.twin(dave))));
        int[] values = {1, 800, 799, 500}; // water, water, open rain, roofed rain
        for (int i = 0; i < 4; i++) {
            int value = values[i];
            // Water covers the first two steps and rain the last two; the fourth step also places
            // a roof two blocks above the feet.
            game.world.setWater(pos, i < 2);
            game.world.setRaining(i > 1);
            if (i == 3) game.world.setRoof(pos.func_177984_a().func_177984_a());
            dave.getCapability(SinValueProvider.SIN_VALUE_CAP).ifPresent(s -> s.setSinValue(value));
            // Over 20 ticks, 1 and 799 clear to 0, while 800 in water and 500 under a roof stay
            // unchanged.
            game.tick(20);
            seen.add(sin(dave));
        }
        // The twin holds 0 from the rain clearing, not the 500 set directly on the server in the
        // last step.
        seen.add(sin(game.twin(dave)));
        assertEquals(Arrays.asList(1, 0, 800, 0, 500, 0), seen);
    }
}
