/*
 * Checks the downed state a Civil War user enters instead of dying, the slow heal back up, and the
 * chain of summoned strikes against the killer that follows. Each test builds its own GameFixture,
 * acts on server entities and advances both sides with game.tick, reading the client player's
 * karma flag through KarmaRegistry.
 */
package com.braririx.rotp_civilwar;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.braririx.rotp_civilwar.client.KarmaRegistry;
import com.braririx.rotp_civilwar.entity.SummonedMobEntity;
import com.github.standobyte.jojo.init.ModParticles;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;

class DownedTest {
    @Test
    void downedUserHealsThenStrikesRiseAroundKiller() {
        GameFixture game = new GameFixture();
        ServerPlayerEntity p = game.join("Downed", 0, 0);
        GameFixture.giveCivilWar(p);
        ZombieEntity z = game.spawn(EntityType.field_200725_aD, 5, 0);
        p.func_70097_a(DamageSource.func_76358_a(z), 100);
        game.tick(1);
        // After one tick the 100-point hit has left the user alive at 1, with a speed attribute of
        // 0.01 and 25 blood particles in the world.
        assertTrue(p.func_70089_S() && p.func_190530_aW() && KarmaRegistry.hasKarmaFlag(game.client.field_71439_g));
        assertEquals(1, p.func_110143_aJ());
        assertEquals(0.01, p.func_110148_a(Attributes.field_233821_d_).getValue(), 1e-9);
        assertEquals(25, game.world.particleCount(ModParticles.BLOOD.get()));
        Vector3d motion = p.func_213322_ci();
        // While downed, a further hit returns false, the func_233627_a_ call leaves motion
        // unchanged, heal(5) adds nothing and the zombie's target stays null.
        assertFalse(p.func_70097_a(DamageSource.func_76358_a(z), 5));
        p.func_233627_a_(2, 1, 1);
        p.heal(5);
        z.func_70624_b(p);
        assertEquals(motion, p.func_213322_ci());
        assertNull(z.func_70638_az());
        z.field_70177_z = 90; // facing the player, who stands 5 blocks towards -x
        ArrowEntity arrow = new ArrowEntity(game.world, z);
        game.world.func_217376_c(arrow);
        // Two ticks let the arrow reach the player's spot and pass it; an x below 0 shows it flew
        // through instead of stopping.
        game.tick(2);
        assertTrue(arrow.func_70089_S() && arrow.func_226277_ct_() < 0); // the impact was cancelled: it flew on
        assertEquals(1, p.func_110143_aJ());
        game.tick(80); // lies 80 ticks, then heals 1 per 5 ticks
        assertEquals(2, p.func_110143_aJ());
        game.tick(5);
        assertEquals(3, p.func_110143_aJ());
        // From 3 at tick 88, reaching 20 takes 17 heals of 1 at one per 5 ticks; after 83 more
        // ticks the user is still downed, and the next tick ends the down at 20.
        game.tick(83);
        assertTrue(p.func_190530_aW() && KarmaRegistry.hasKarmaFlag(game.client.field_71439_g));
        z.func_184224_h(true); // so the strikes cannot end the chain by killing it
        game.tick(1);
        assertEquals(20, p.func_110143_aJ());
        assertFalse(p.func_190530_aW() || KarmaRegistry.hasKarmaFlag(game.client.field_71439_g));
        Set<Integer> strikes = new HashSet<>();
        // Over 400 ticks each new summoned mob is counted once by entity id; at most one may
        // appear per tick, and each must target the zombie and stand 4.45 ± 1.1 blocks from it
        // horizontally.
        for (int t = 0; t < 400; t++) {
            int before = strikes.size();
            for (Entity e : game.world.entities()) {
                if (e instanceof SummonedMobEntity && strikes.add(e.func_145782_y())) {
                    assertSame(z, ((SummonedMobEntity) e).func_70638_az());
                    double dx = e.func_226277_ct_() - z.func_226277_ct_(), dz = e.func_226281_cx_() - z.func_226281_cx_();
                    assertEquals(4.45, Math.sqrt(dx * dx + dz * dz), 1.1);
                }
            }
            assertTrue(strikes.size() - before <= 1);
            game.tick(1);
        }
        // Exactly 12 strikes make up the chain.
        assertEquals(12, strikes.size());
        z.func_184224_h(false);
        // With the zombie vulnerable again, a new hit still returns false and health stays at 20.
        assertFalse(p.func_70097_a(DamageSource.func_76358_a(z), 5));
        assertEquals(20, p.func_110143_aJ());
    }

    @Test
    void invulnerabilitySavedFromADownLostInARestartIsCleared() {
        GameFixture game = new GameFixture();
        ServerPlayerEntity p = game.join("Restarted", 0, 0);
        GameFixture.giveCivilWar(p);
        // Sets the flag with no down held in memory, as after a restart with the flag saved; one
        // tick must clear it, after which heal(1) takes 5 to 6 as usual.
        p.func_184224_h(true); // the saved flag; the in-memory down is gone
        p.func_70606_j(5);
        game.tick(1);
        assertFalse(p.func_190530_aW());
        p.heal(1);
        assertEquals(6, p.func_110143_aJ());
    }

    @Test
    void othersDieAsUsual() {
        GameFixture game = new GameFixture();
        ServerPlayerEntity plain = game.join("Plain", 0, 0), far = game.join("Far", 0, 10);
        GameFixture.giveCivilWar(far);
        ZombieEntity z = game.spawn(EntityType.field_200725_aD, 5, 0);
        // The far player's killer stands 40 blocks away on x; both players must end dead, and
        // far's flag must not be set.
        ZombieEntity farZ = game.spawn(EntityType.field_200725_aD, 40, 10);
        plain.func_70097_a(DamageSource.func_76358_a(z), 100);
        far.func_70097_a(DamageSource.func_76358_a(farZ), 100);
        game.tick(1);
        assertFalse(plain.func_70089_S() || far.func_70089_S() || far.func_190530_aW());
    }
}
