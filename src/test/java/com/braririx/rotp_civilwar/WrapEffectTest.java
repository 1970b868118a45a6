/*
 * Walks the wrap effect through levels 0 to 3 on one player, checking land and swim speed,
 * jumping, sprinting, pushed motion, pose and damage. It then checks that pose and speed reset
 * once the 40-tick effect ends.
 */
package com.braririx.rotp_civilwar;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.braririx.rotp_civilwar.registry.ModEffects;

import net.minecraft.entity.Pose;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.common.ForgeMod;

class WrapEffectTest {
    @Test
    void levelsSlowHurtAndLockThePlayersPose() {
        GameFixture game = new GameFixture();
        ServerPlayerEntity player = game.join("Wrapped", 0, 0);
        Effect wrap = ModEffects.wrapEffect.get();
        // Swim speed equals the scale, and land speed is the 0.1 base times it; for example, level
        // 2 gives 0.1 and 0.01.
        double[] scale = {0.5, 0.3, 0.1, 0};
        for (int level = 0; level < 4; level++) {
            player.func_70606_j(20);
            player.func_195064_c(new EffectInstance(wrap, 40, level, false, false));
            assertEquals(0.1 * scale[level], player.func_110148_a(Attributes.field_233821_d_).getValue(), 1e-9);
            assertEquals(scale[level], player.func_110148_a(ForgeMod.SWIM_SPEED.get()).getValue(), 1e-9);
            player.func_213293_j(0.5, 0, 0);
            player.func_70664_aZ();
            // Only level 0 still jumps with 0.42 upward, and sprint also survives only there.
            // Level 3 cancels the 0.5 push entirely, and levels 2 and 3 force the swimming pose.
            assertEquals(level == 0 ? 0.42 : 0, player.func_213322_ci().field_72448_b, 1e-9);
            player.func_70031_b(true);
            game.tick(2);
            assertEquals(level == 0, player.isSprinting());
            player.func_70031_b(false);
            assertEquals(level < 3, player.func_213322_ci().field_72450_a != 0);
            assertEquals(level < 2 ? Pose.STANDING : Pose.SWIMMING, player.getPose());
            // hits on the effect's ticks 1 and 21 of 40
            game.tick(38);
            // Starting from 20 health, levels 0 and 1 do no damage, level 2 takes 2 per hit and
            // level 3 takes 3 per hit.
            assertEquals(new float[] {20, 20, 16, 14}[level], player.func_110143_aJ());
            assertNull(player.func_70660_b(wrap));
        }
        // The effect is already gone after 2 + 38 ticks, and one more tick brings pose and speed
        // back.
        game.tick(1);
        assertEquals(Pose.STANDING, player.getPose());
        assertEquals(0.1, player.func_110148_a(Attributes.field_233821_d_).getValue(), 1e-9);
    }
}
