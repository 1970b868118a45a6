/*
 * Tests the action that turns items a target has discarded into items attached to it, the staged
 * effects that follow, and three ways the target is freed: water, the caster moving away, or the
 * caster dying. Each test casts through the cast helper, which also lists the AttachedItemEntity
 * instances in the world, and reads effect levels through amps.
 */
package com.braririx.rotp_civilwar;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.Test;

import com.braririx.rotp_civilwar.data.PlayerDiscardedItemsData;
import com.braririx.rotp_civilwar.effect.*;
import com.braririx.rotp_civilwar.entity.AttachedItemEntity;
import com.braririx.rotp_civilwar.registry.*;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.init.ModStatusEffects;
import com.github.standobyte.jojo.power.impl.stand.*;

import net.minecraft.entity.*;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.*;
import net.minecraft.potion.*;
import net.minecraft.util.DamageSource;

class MaterializeDiscardedTest {
    @Test
    void tossedItemsAttachStageByStageAndWaterFreesTheTarget() {
        GameFixture game = new GameFixture();
        ServerPlayerEntity caster = game.join("Caster", 0, 0), target = game.join("Target", 6, 0);
        List<String> expected = new ArrayList<>();
        // Records three discarded items for the target in this order; expected keeps their string
        // forms in that same order.
        for (Item item : new Item[] {Items.field_151055_y, Items.field_151034_e, Items.field_151044_h}) {
            PlayerDiscardedItemsData.forWorld(game.world).addItem(target.func_110124_au(), new ItemStack(item));
            expected.add(new ItemStack(item).toString());
        }
        // The target's sin value is set to 100 before the cast, and the cast then attaches 12
        // items.
        target.getCapability(SinValueProvider.SIN_VALUE_CAP).ifPresent(sin -> sin.setSinValue(100));
        List<String> items = cast(game, caster, target);
        assertEquals(12, items.size());
        // The 12 items cycle through the three recorded ones: index i holds expected[i % 3], so
        // index 7 holds the second item.
        for (int i = 0; i < 12; i++) assertEquals(expected.get(i % 3), items.get(i));
        MaterializeEffect effect = target.getCapability(MaterializeEffectProvider.MATERIALIZE_EFFECT_CAP).orElse(null);
        assertEquals(caster.func_110124_au(), effect.getCasterId());
        while (amps(target)[3] < 0) game.tick(1);
        game.tick(99);
        assertArrayEquals(new int[] {2, 2, -1, 0, -1}, amps(target));
        game.tick(1);
        assertArrayEquals(new int[] {4, 4, -1, 1, -1}, amps(target));
        // After another 100 ticks: wrap 2, fatigue and hunger 9, nausea 0; after 100 more: wrap 3,
        // fatigue and hunger gone, stun 0 added.
        game.tick(100);
        assertArrayEquals(new int[] {9, 9, 0, 2, -1}, amps(target));
        game.tick(100);
        assertArrayEquals(new int[] {-1, -1, 0, 3, 0}, amps(target));
        assertTrue(effect.isActive());
        // Water at the target's block; 20 ticks later no attached items remain, every effect is
        // gone, the speed attribute reads 0.1 and the capability reports inactive.
        game.world.setWater(target.func_233580_cy_(), true);
        game.tick(20);
        assertEquals(0, cast(game, caster, null).size());
        assertTrue(target.getActivePotionEffects().isEmpty());
        assertEquals(0.1, target.func_110148_a(Attributes.field_233821_d_).getValue(), 1e-9);
        assertFalse(effect.isActive());
    }

    @Test
    void aMobGetsDistinctPoolItemsAndIsFreedWhenTheCasterLeaves() {
        GameFixture game = new GameFixture();
        ServerPlayerEntity caster = game.join("Caster", 0, 0);
        LivingEntity cow = game.spawn(EntityType.field_200796_j, 5, 0);
        List<String> items = cast(game, caster, cow);
        // With no recorded discards for the cow, 10 items are attached and all 10 strings differ,
        // so here the pool yields no duplicates.
        assertEquals(10, new HashSet<>(items).size());
        assertEquals(10, items.size());
        game.tick(10);
        assertEquals(0, amps(cow)[3]);
        // Moving the caster to x 45 puts it 40 blocks from the cow; a single tick must be enough
        // to free it.
        caster.func_70107_b(45, game.world.groundY(), 0);
        game.tick(1);
        assertEquals(0, cast(game, caster, null).size());
        assertTrue(cow.getActivePotionEffects().isEmpty());
        assertFalse(cow.getCapability(MaterializeEffectProvider.MATERIALIZE_EFFECT_CAP).orElse(null).isActive());
    }

    @Test
    void aMobIsFreedWhenTheCasterDies() {
        GameFixture game = new GameFixture();
        ServerPlayerEntity caster = game.join("Caster", 0, 0);
        LivingEntity pig = game.spawn(EntityType.field_200784_X, 5, 0);
        // The pig's speed before the cast, compared at the end to show the freeing restores it.
        double speed = pig.func_110148_a(Attributes.field_233821_d_).getValue();
        cast(game, caster, pig);
        game.tick(10);
        assertEquals(0, amps(pig)[3]);
        // Float.MAX_VALUE damage with this source is expected to kill the caster; one tick later
        // the pig must be free with its speed back.
        caster.func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE);
        game.tick(1);
        assertEquals(0, cast(game, caster, null).size());
        assertTrue(pig.getActivePotionEffects().isEmpty());
        assertEquals(speed, pig.func_110148_a(Attributes.field_233821_d_).getValue(), 1e-9);
        assertFalse(pig.getCapability(MaterializeEffectProvider.MATERIALIZE_EFFECT_CAP).orElse(null).isActive());
    }

    /** Runs the action on target (none: only looks), then lists the attached items in the world. */
    private static List<String> cast(GameFixture game, LivingEntity caster, LivingEntity target) {
        // A null target skips both the cast and the tick, so the helper only lists what is
        // attached right now.
        if (target != null) {
            GameFixture.giveCivilWar(caster);
            IStandPower.getStandPowerOptional(caster).ifPresent(power ->
                    ((StandPower) power).runAction(ModStands.materializeDiscardedItems.get(), new ActionTarget(target)));
            // One tick lets the cast take effect before the world is scanned.
            game.tick(1);
        }
        List<String> items = new ArrayList<>();
        // Items are recorded by their ItemStack toString, the same form the tests build from the
        // recorded items.
        for (Entity entity : game.world.entities()) {
            if (entity instanceof AttachedItemEntity) items.add(((AttachedItemEntity) entity).getItem().toString());
        }
        return items;
    }

    /** Amplifiers of mining fatigue, hunger, nausea, wrap and stun (-1 when absent). */
    private static int[] amps(LivingEntity entity) {
        // The order is fatigue, hunger, nausea, wrap, stun; the arrays asserted above index into
        // this order.
        Effect[] effects = {Effects.field_76419_f, Effects.field_76438_s, Effects.field_76431_k, ModEffects.wrapEffect.get(), ModStatusEffects.STUN.get()};
        int[] amps = new int[effects.length];
        for (int i = 0; i < effects.length; i++) {
            EffectInstance instance = entity.func_70660_b(effects[i]);
            // -1 marks an absent effect, because a present one always has an amplifier of 0 or
            // more.
            amps[i] = instance == null ? -1 : instance.func_76458_c();
        }
        return amps;
    }
}
