package com.braririx.rotp_civilwar;

import java.io.File;
import java.nio.file.Files;

import com.braririx.rotp_civilwar.registry.ModStands;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.github.standobyte.jojo.power.impl.stand.StandPower;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.StandInLoader;

/**
 * Loads the add-on through the stand-in loader (as the host example does) and runs a fresh server
 * world with the local client connected as the first player.
 */
public class GameFixture {
    public final MinecraftServer server;
    public final ServerWorld world;
    public final Minecraft client;

    /**
     * The loader must run before the server is built, so registries and capabilities are there for
     * it.
     */
    public GameFixture() {
        StandInLoader.load();
        try {
            // A fresh temp folder per fixture, so tests never share saved world data.
            server = new MinecraftServer(Files.createTempDirectory("civilwar-world").toFile());
        } catch (java.io.IOException e) {
            // Rethrown unchecked, so tests can build a fixture without declaring IOException.
            throw new IllegalStateException(e);
        }
        world = server.overworld();
        client = Minecraft.func_71410_x();
    }

    /** A new world over the same save folder, as after a restart. */
    public GameFixture(File saveDir) {
        StandInLoader.load();
        server = new MinecraftServer(saveDir);
        world = server.overworld();
        client = Minecraft.func_71410_x();
    }

    /** Logs a player in; the first one becomes the local client's player. */
    public ServerPlayerEntity join(String name, double x, double z) {
        // The player list is read before this login, so it is empty only for the first caller.
        ServerPlayerEntity player = server.login(name, server.func_184103_al().func_181057_v().isEmpty() ? client : null);
        player.func_70107_b(x, world.groundY(), z);
        return player;
    }

    public <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T entity = type.func_200721_a(world);
        entity.func_70107_b(x, world.groundY(), z);
        // Positioned before it is added, so the entity enters the world at x, z.
        world.func_217376_c(entity);
        return entity;
    }

    public static void giveCivilWar(LivingEntity entity) {
        // An entity without a stand power capability is silently left as it was.
        IStandPower.getStandPowerOptional(entity).ifPresent(power -> ((StandPower) power).setType(ModStands.civilWarStand.getStandType()));
    }

    /** Server ticks, each followed by a client tick. */
    public void tick(int ticks) {
        // The server goes first, so each client tick sees that tick's server state.
        for (int i = 0; i < ticks; i++) {
            server.tick();
            client.tick();
        }
    }

    public <T extends Entity> T twin(T serverEntity) {
        // Assumes the client twin has the same class as the server entity.
        @SuppressWarnings("unchecked")
        T twin = (T) client.clientTwin(serverEntity);
        return twin;
    }
}
