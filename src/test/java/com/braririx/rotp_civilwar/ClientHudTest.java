/*
 * Client-side checks of the HUD: a sin value detector that lights nearby entities and draws karma
 * tooltips, plus the downed and wrap overlays. Each test drives a GameFixture server and client
 * tick by tick, renders a frame, saves it as a PNG under the temporary folder, and reads back
 * pixels, drawn text and the frame log. Pixel positions are fixed screen coordinates, so they hold
 * only for the frame size the client renders at.
 */
package com.braririx.rotp_civilwar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.OptionalInt;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import com.braririx.rotp_civilwar.effect.SinValueProvider;
import com.braririx.rotp_civilwar.events2.SinEvents;
import com.braririx.rotp_civilwar.network.ModeSyncPacket;
import com.braririx.rotp_civilwar.network.PacketHandler;
import com.braririx.rotp_civilwar.registry.ModEffects;
import com.braririx.rotp_civilwar.registry.ModStands;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.capability.entity.EntityUtilCapProvider;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.Pose;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.fml.network.PacketDistributor;

class ClientHudTest {
    /**
     * The opaque background of an empty frame; a pixel equal to it means nothing was drawn at that
     * spot.
     */
    private static final int SKY = 0xFF78A7FF;

    /**
     * Reads the client-side glow colour from the entity utility capability; an entity without the
     * capability gives an empty OptionalInt, the same as one that is not glowing.
     */
    private static OptionalInt glow(Entity e) {
        return e.getCapability(EntityUtilCapProvider.CAPABILITY).map(c -> c.getClGlowingColor()).orElse(OptionalInt.empty());
    }

    /**
     * Renders once, keeps a copy on disk under civilwar-hud for inspection, and returns the image
     * the client holds after that render.
     */
    private static BufferedImage frame(Minecraft mc, String name) throws Exception {
        mc.renderFrame();
        mc.saveScreenshot(new File(System.getProperty("java.io.tmpdir"), "civilwar-hud/" + name + ".png"));
        return mc.screen();
    }

    @Test
    void detectorLightsNearbyEntitiesAndShowsKarma() throws Exception {
        GameFixture game = new GameFixture();
        ServerPlayerEntity player = game.join("Alex", 0, 0);
        Entity cowS = game.spawn(EntityType.field_200796_j, 0, 5), zombieS = game.spawn(EntityType.field_200725_aD, 20, 0);
        GameFixture.giveCivilWar(player);
        game.tick(1);
        // Glow is read from client entities, so the twins of the server cow and zombie and the
        // local player are looked up here.
        Entity cow = game.twin(cowS), zombie = game.twin(zombieS), user = game.client.field_71439_g;
        // Sin is added on the server and then synced by an explicit call, so the 37 drawn later
        // comes from the synced value.
        player.getCapability(SinValueProvider.SIN_VALUE_CAP).ifPresent(s -> s.addSin(37));
        SinEvents.syncSinValue(player);
        IStandPower power = IStandPower.getStandPowerOptional(player).orElse(null);
        power.runAction(ModStands.sinValueDetector.get(), ActionTarget.EMPTY);
        game.tick(7); // the client twin's task has run ticks 0..6: radius 6
        // The cow, 5 blocks away, is inside radius 6 and glows red; the zombie, 20 blocks away, is
        // not reached yet.
        assertEquals(OptionalInt.of(0xFF0000), glow(cow));
        assertEquals(OptionalInt.empty(), glow(zombie));
        game.tick(15); // ..21
        // By tick 21 the radius has passed 20, so the zombie is lit, and the user's own entity
        // glows as well.
        assertEquals(Arrays.asList(OptionalInt.of(0xFF0000), OptionalInt.of(0xFF0000)), Arrays.asList(glow(zombie), glow(user)));
        BufferedImage screen = frame(game.client, "detector");
        // the player looks along +z at the cow; tooltips right of centre and bottom right
        assertEquals(Arrays.asList("罪责值: 10", "我的罪责值: 37"), game.client.field_71466_p.drawn);
        // Both tooltip spots must differ from the sky colour, which shows something was drawn
        // there.
        assertNotEquals(SKY, screen.getRGB(270, 100));
        assertNotEquals(SKY, screen.getRGB(370, 225));

        // Releasing the held action must clear everything within one tick: no text, sky at the
        // tooltip spot, and no glow on any of the three entities.
        power.stopHeldAction();
        game.tick(1);
        screen = frame(game.client, "released");
        assertEquals(Collections.emptyList(), game.client.field_71466_p.drawn);
        assertEquals(SKY, screen.getRGB(270, 100));
        assertEquals(Arrays.asList(OptionalInt.empty(), OptionalInt.empty(), OptionalInt.empty()), Arrays.asList(glow(cow), glow(zombie), glow(user)));
    }

    @Test
    void downedAndWrapOverlays() throws Exception {
        GameFixture game = new GameFixture();
        ServerPlayerEntity player = game.join("Bea", 0, 0);
        GameFixture.giveCivilWar(player);
        player.func_70606_j(1);
        game.tick(1);
        Minecraft mc = game.client;
        PlayerEntity local = mc.field_71439_g;
        // Third person is set so the local player is drawn and its render appears in the frame log
        // read below.
        mc.thirdPerson = true;
        // The reference is the icon texture's pixel at (9, 9); the screen pixel at (15, 247) must
        // equal it only when the icon is drawn fully opaque.
        int icon = ImageIO.read(ClientHudTest.class.getResource("/assets/rotp_civilwar/textures/action/transference_sin.png")).getRGB(9, 9);
        for (boolean downed : new boolean[] {true, false}) {
            // The server sends the mode to this player's client, first set and then cleared, and
            // each frame is checked after that packet.
            PacketHandler.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ModeSyncPacket(player.func_145782_y(), downed));
            BufferedImage screen = frame(mc, downed ? "downed" : "not-downed");
            // red tint (alpha 51) over the whole screen only while downed
            assertEquals(downed ? 0xFF9386CC : SKY, screen.getRGB(479, 0));
            assertEquals(downed ? 0xFF9386CC : SKY, screen.getRGB(0, 0));
            // icon at the bottom left: opaque while downed, else half; outline red, else white
            assertEquals(downed, screen.getRGB(15, 247) == icon);
            int outline = screen.getRGB(6, 238);
            // While downed the outline pixel must be strongly red (red above 200, green below
            // 100); otherwise it must be opaque white.
            assertEquals(downed, (outline >> 16 & 255) > 200 && (outline >> 8 & 255) < 100);
            if (!downed) assertEquals(0xFFFFFFFF, outline);
            // lying render: 90 degrees about X sends the model's up axis along +z
            float[] m = mc.frameLog().stream().filter(r -> r.entity == local).findFirst().get().matrix;
            // The tolerance of 1e-5 absorbs float rounding in the rotation.
            assertEquals(downed ? 1 : 0, m[9], 1e-5);
        }

        // wrap effect: blue strip over the bottom 25/50/75/100 %, swimming pose from level 2 (client-side)
        int[] top = {202, 135, 67, 0};
        for (int level = 0; level < 4; level++) {
            // The previous level's instance is removed before the next is added, so each pass
            // carries a single wrap instance.
            local.func_195063_d(ModEffects.wrapEffect.get());
            local.func_195064_c(new EffectInstance(ModEffects.wrapEffect.get(), 1000, level, false, false));
            // A client tick runs before rendering, so the pose checked below has been updated on
            // the client for the new level.
            mc.tick();
            BufferedImage screen = frame(mc, "wrap" + level);
            assertNotEquals(SKY, screen.getRGB(479, top[level]));
            if (level < 3) assertEquals(SKY, screen.getRGB(479, top[level] - 1));
            assertEquals(level >= 2, local.getPose() == Pose.SWIMMING);
        }
    }
}
