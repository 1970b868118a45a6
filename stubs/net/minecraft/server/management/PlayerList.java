// Stand-in for Minecraft 1.16.5's net.minecraft.server.management.PlayerList (SRG names), written for this add-on.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayerEntity> players = new ArrayList<ServerPlayerEntity>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public MinecraftServer server() { return server; }

    /** getPlayers: the online players (live list). */
    public List<ServerPlayerEntity> func_181057_v() { return players; }

    /** getPlayerByUUID */
    public ServerPlayerEntity func_177451_a(UUID id) {
        for (ServerPlayerEntity p : players) if (p.func_110124_au().equals(id)) return p;
        return null;
    }

    public void add(ServerPlayerEntity player) { if (!players.contains(player)) players.add(player); }

    public void remove(ServerPlayerEntity player) { players.remove(player); }
}
