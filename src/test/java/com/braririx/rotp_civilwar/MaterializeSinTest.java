/*
 * Tests the action that summons mobs from a target's kill records: the order and placement of the
 * summons, whom they attack and which damage reaches them, and the rules that remove a summoned
 * mob. The cast helper runs the action straight from the caster's stand power, and mobs lists the
 * summoned mobs still in the world.
 */
package com.braririx.rotp_civilwar;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.braririx.rotp_civilwar.data.PlayerKillData;
import com.braririx.rotp_civilwar.entity.SummonedMobEntity;
import com.braririx.rotp_civilwar.registry.ModStands;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.github.standobyte.jojo.power.impl.stand.StandPower;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;

class MaterializeSinTest {
    /**
     * Precondition: the caster already holds a stand power; an empty optional makes orElse return
     * null and the cast throws.
     */
    static void cast(LivingEntity caster, LivingEntity target) {
        ((StandPower) IStandPower.getStandPowerOptional(caster).orElse(null)).runAction(ModStands.materializeSin.get(), new ActionTarget(target));
    }

    static List<SummonedMobEntity> mobs(GameFixture game) {
        List<SummonedMobEntity> out = new ArrayList<>();
        // Entities with field_70128_L set are skipped, so only summons still in play are listed.
        for (Entity e : game.world.entities()) if (e instanceof SummonedMobEntity && !e.field_70128_L) out.add((SummonedMobEntity) e);
        return out;
    }

    @Test
    void summonsKillRecordsOneAtATime() {
        GameFixture game = new GameFixture();
        ServerPlayerEntity caster = game.join("A", 0, 0), target = game.join("B", 6, 0);
        UUID playerC = UUID.randomUUID();
        // The target gets one player kill, of a random UUID, and one zombie kill; with these, the
        // first summon is the zombie and the second wears that player's skin.
        PlayerKillData.forWorld(game.world).addPlayerKill(target.func_110124_au(), playerC);
        PlayerKillData.forWorld(game.world).addMobKill(target.func_110124_au(), new ResourceLocation("minecraft:zombie"));
        GameFixture.giveCivilWar(caster);
        cast(caster, target);
        game.tick(2);
        SummonedMobEntity first = mobs(game).get(0);
        assertEquals(61.15, first.func_226278_cu_(), 1e-9); // ground 64 - 3, then +0.15
        assertTrue(first.isUseRecordedMob());
        assertEquals("minecraft:zombie", first.getRecordedMobType().toString());
        // arrived records the first tick at which the first summon's y equals 64.0; the loop stops
        // when a second summon appears or at tick 60.
        int arrived = -1, tick = 2;
        double targetY = 0;
        while (mobs(game).size() < 2 && tick < 60) {
            targetY = target.func_226278_cu_(); // a hit may have knocked the target up
            game.tick(1);
            tick++;
            if (arrived < 0 && first.func_226278_cu_() == 64.0) arrived = tick;
        }
        // The second summon appears exactly 10 ticks after the first reached y 64.
        assertEquals(arrived + 10, tick);
        SummonedMobEntity second = mobs(game).get(1);
        // Like the first, it starts 3 below the target's y read before the last tick, plus 0.15.
        assertEquals(targetY - 3 + 0.15, second.func_226278_cu_(), 1e-9);
        assertEquals(playerC.toString(), second.getSkinUuid());
        assertFalse(second.isUseDefaultSkin() || second.isUseRecordedMob());
        assertSame(target, first.func_70638_az());
        float lost = 20 - target.func_110143_aJ();
        // The target's lost health must be a positive multiple of 7, meaning one or more hits of
        // 7.
        assertTrue(lost > 0 && lost % 7 == 0, "hit for 7: " + lost);

        // Damage from the caster is refused and health stays at 20, while a source not tied to the
        // caster takes 4 off, leaving 16.
        assertFalse(first.func_70097_a(DamageSource.func_76365_a(caster), 10));
        assertEquals(20, first.func_110143_aJ());
        first.func_70097_a(DamageSource.field_76380_i, 4);
        assertEquals(16, first.func_110143_aJ());

        ZombieEntity zombie = game.spawn(EntityType.field_200725_aD, -6, 0);
        cast(caster, zombie);
        game.tick(1);
        // The zombie target has no kill records, so its summon uses the default skin and no
        // recorded mob.
        SummonedMobEntity random = mobs(game).stream().filter(m -> m.func_70638_az() == zombie).findFirst().get();
        assertTrue(random.isUseDefaultSkin() && !random.isUseRecordedMob());
    }

    @Test
    void despawnRules() {
        GameFixture game = new GameFixture();
        ServerPlayerEntity target = game.join("B", 5, 0), caster = game.join("A", 5, 32);
        // Every case starts from the same state, and only "none" must leave the mob alive after
        // one tick.
        String[] cases = {"none", "water", "rain", "far", "age", "civilwar"};
        for (String c : cases) {
            // The mob is created directly with the target and the caster, not through the action.
            SummonedMobEntity mob = new SummonedMobEntity(game.world, 5, 64, 20, null, target, caster, 0);
            game.world.func_217376_c(mob);
            if (c.equals("water")) game.world.setWater(target.func_233580_cy_(), true);
            if (c.equals("rain")) game.world.setRaining(true);
            if (c.equals("far")) caster.func_70107_b(5, 64, 33); // 32 (case none) is near enough
            // At age 1799, the one tick below brings it to 1800.
            if (c.equals("age")) mob.field_70173_aa = 1799;
            if (c.equals("civilwar")) GameFixture.giveCivilWar(target);
            game.tick(1);
            assertEquals(c.equals("none"), mob.func_70089_S(), c);
            // Resets water, rain and the caster's place and removes the mob, so the next case
            // starts from the same state.
            game.world.setWater(target.func_233580_cy_(), false);
            game.world.setRaining(false);
            caster.func_70107_b(5, 64, 32);
            mob.func_70106_y();
        }
    }
}
