/*
 * Renders client frames over a small fixture world and uses the frame log to check how summoned
 * sins, the stand, attached items and the wrap effect are drawn. Each server entity is matched to
 * its client-side twin, and the draws from that twin are inspected: model, texture, colour, alpha,
 * drawn parts, item, or the entity actually shown. Sin summons are built directly with a chosen
 * UUID, which fixes their disguise choice.
 */
package com.braririx.rotp_civilwar;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.braririx.rotp_civilwar.client.render.CivilWarStandModel;
import com.braririx.rotp_civilwar.entity.AttachedItemEntity;
import com.braririx.rotp_civilwar.entity.SummonedMobEntity;
import com.braririx.rotp_civilwar.materializedsin.render.MaterializedSinRenderer;
import com.braririx.rotp_civilwar.registry.ModEntities;
import com.braririx.rotp_civilwar.registry.ModEffects;
import com.braririx.rotp_civilwar.registry.ModStands;

import net.minecraft.client.Minecraft.DrawRecord;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.entity.*;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.*;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;

class RenderTest {
    /**
     * Returns the draws whose source is the client twin of e. A wrapped entity yields its base
     * draw first and the wrap layer second.
     */
    private static List<DrawRecord> draws(GameFixture game, Entity e) {
        Entity twin = game.twin(e);
        return game.client.frameLog().stream().filter(r -> r.source == twin).collect(Collectors.toList());
    }

    /**
     * Fails with the list of draws unless e was drawn exactly once, so an extra layer or a missing
     * draw both show up here.
     */
    private static DrawRecord one(GameFixture game, Entity e) {
        List<DrawRecord> d = draws(game, e);
        assertEquals(1, d.size(), d::toString);
        return d.get(0);
    }

    // UUID (0, n) hashes to n: n % 4 == 0 would pick a random disguise when no type is recorded.
    private static SummonedMobEntity sin(GameFixture game, UUID skin, int index, long n, PlayerEntity target) {
        SummonedMobEntity sin = new SummonedMobEntity(game.world, n, game.world.groundY(), 5, skin, target, null, index);
        sin.func_184221_a(new UUID(0, n));
        game.world.func_217376_c(sin);
        return sin;
    }

    private static void wrap(LivingEntity e, int amplifier) {
        e.func_195064_c(new EffectInstance(ModEffects.wrapEffect.get(), 200, amplifier, false, false));
    }

    @Test
    void rendersStandSummonsItemsAndWrapLayer() {
        GameFixture game = new GameFixture();
        PlayerEntity alice = game.join("Alice", 0, 0), bob = game.join("Bob", 3, 0);
        Entity stand = game.spawn(ModStands.civilWarStand.getEntityType(), 2, 2);
        // recorded has n = 4, which would draw a random disguise, so it is given a recorded zombie
        // type below. skinned borrows Bob's skin, and fourth uses sin index 3.
        SummonedMobEntity recorded = sin(game, null, 0, 4, alice), skinned = sin(game, bob.func_110124_au(), 0, 1, alice), fourth = sin(game, null, 3, 2, alice);
        recorded.setUseRecordedMob(true);
        recorded.setRecordedMobType(new ResourceLocation("minecraft", "zombie"));
        AttachedItemEntity item = new AttachedItemEntity(game.world, 1, game.world.groundY(), 1, new ItemStack(Items.field_221582_j), alice, bob);
        AttachedItemEntity hidden = new AttachedItemEntity(game.world, 1, game.world.groundY(), 1, new ItemStack(Items.field_221582_j), alice, bob);
        hidden.setInvisible(true);
        game.world.func_217376_c(item);
        game.world.func_217376_c(hidden);
        LivingEntity cow = game.spawn(EntityType.field_200796_j, -3, 3);
        // Amplifier 1 on a mob and 5 on a player exercise the wrap layer's colour, alpha and part
        // filtering.
        wrap(cow, 1);
        wrap(bob, 5);
        game.tick(1);
        game.client.renderFrame();

        DrawRecord s = one(game, stand);
        assertTrue(s.model instanceof CivilWarStandModel);
        assertEquals("rotp_civilwar:textures/entity/stand/civil_war_stand.png", s.texture.toString());
        DrawRecord z = one(game, recorded);
        // The recorded summon is drawn with the zombie renderer's own model instance and as a
        // zombie entity, not with the sin model.
        assertSame(((LivingRenderer<?, ?>) game.client.func_175598_ae().field_78729_o.get(EntityType.field_200725_aD)).func_217764_d(), z.model);
        assertEquals(EntityType.field_200725_aD, z.entity.func_200600_R());
        DrawRecord k = one(game, skinned);
        assertEquals(((AbstractClientPlayerEntity) game.twin(bob)).func_110306_p(), k.texture);
        // A skinned summon takes the skin of Bob's client twin at 0.6 alpha.
        assertEquals(0.6F, k.alpha);
        // Index 3 maps to sin4.png, one past the index.
        assertEquals("rotp_civilwar:textures/entity/materializedsin/sin4.png", one(game, fourth).texture.toString());
        assertEquals("1 minecraft:dirt", one(game, item).item.toString());
        assertEquals(0, draws(game, hidden).size());

        // get(1) is the wrap layer over the base draw at get(0). At amplifier 1 the cow's layer is
        // tinted 0x88/0xaa/0xcc at 0.5 alpha over the same parts. At amplifier 5 Bob's layer has
        // 0.9 alpha and keeps the body but leaves out the head and hat.
        DrawRecord c = draws(game, cow).get(1), b = draws(game, bob).get(1);
        assertArrayEquals(new float[] {0x88 / 255F, 0xaa / 255F, 0xcc / 255F, 0.5F}, new float[] {c.red, c.green, c.blue, c.alpha});
        assertEquals(draws(game, cow).get(0).parts, c.parts);
        assertEquals(0.9F, b.alpha);
        assertTrue(b.parts.contains("body") && !b.parts.contains("head") && !b.parts.contains("hat"));
    }

    @Test
    void summonsTakeLateSkinsAndDropMocksOfRemovedSummons() throws Exception {
        GameFixture game = new GameFixture();
        PlayerEntity alice = game.join("Alice", 0, 0);
        // The name-based offline UUID for Carol, built before any player with it exists.
        UUID carolId = UUID.nameUUIDFromBytes("OfflinePlayer:Carol".getBytes(StandardCharsets.UTF_8));
        SummonedMobEntity skinned = sin(game, carolId, 0, 1, alice), recorded = sin(game, null, 0, 4, alice);
        recorded.setUseRecordedMob(true);
        recorded.setRecordedMobType(new ResourceLocation("minecraft", "cow"));
        game.tick(1);
        game.client.renderFrame();
        assertEquals(DefaultPlayerSkin.func_177334_a(carolId), one(game, skinned).texture); // Carol is not here yet
        PlayerEntity carol = game.join("Carol", 3, 0);
        game.tick(1);
        game.client.renderFrame(); // her skin is not downloaded yet
        ResourceLocation own = new ResourceLocation("skins", "carol");
        ((AbstractClientPlayerEntity) game.twin(carol)).downloadedSkin = own;
        game.client.renderFrame();
        assertEquals(own, one(game, skinned).texture);

        // entityCache is private, so reflection reads the sin renderer's map of mock entities.
        // There are two summons, and removing the recorded one empties the map, so only that
        // summon had a mock.
        Field cache = MaterializedSinRenderer.class.getDeclaredField("entityCache");
        cache.setAccessible(true);
        Map<?, ?> mocks = (Map<?, ?>) cache.get(game.client.func_175598_ae().field_78729_o.get(ModEntities.materializedSin.get()));
        assertEquals(1, mocks.size());
        recorded.func_70106_y();
        game.tick(1);
        game.client.renderFrame();
        assertEquals(0, mocks.size());
    }

    @Test
    void wrappedLocalPlayerSeesDisguises() {
        GameFixture game = new GameFixture();
        PlayerEntity alice = game.join("Alice", 0, 0), bob = game.join("Bob", 3, 0);
        LivingEntity zombie = game.spawn(EntityType.field_200725_aD, 2, 4), cow = game.spawn(EntityType.field_200796_j, -2, 4);
        // Only Alice is wrapped, yet the zombie, the cow and Bob must each be drawn as some other
        // entity.
        wrap(alice, 0);
        game.tick(1);
        List<String> seen = new ArrayList<>();
        for (int frame = 0; frame < 2; frame++) {
            game.client.renderFrame();
            for (Entity e : Arrays.asList(zombie, cow, bob)) {
                Entity shown = one(game, e).entity;
                assertNotSame(game.twin(e), shown);
                seen.add(EntityType.func_200718_a(shown.func_200600_R()).getPath());
            }
        }
        // Both frames must show the same disguises, so the choice stays stable across frames and
        // is not rerolled.
        assertEquals(seen.subList(0, 3), seen.subList(3, 6));
        // The disguises swap sides: seen.get(0), the zombie's disguise, is a passive animal, while
        // the cow and Bob are shown as hostile mobs.
        assertTrue(Arrays.asList("cow", "sheep", "pig", "chicken", "rabbit", "cat", "wolf", "fox", "squid", "bat", "turtle").contains(seen.get(0)));
        assertTrue(Arrays.asList("zombie", "skeleton", "spider", "creeper", "witch", "enderman", "husk", "drowned", "stray").containsAll(seen.subList(1, 3)));
    }
}
