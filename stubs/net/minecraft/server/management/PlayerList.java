// Stand-in for Minecraft 1.16.5's net.minecraft.server.management.PlayerList (SRG names), written for this add-on.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;

public class PlayerList {
    private final List<ServerPlayerEntity> players = new ArrayList<ServerPlayerEntity>();

    /** getPlayers: the online players (live list). */
    public List<ServerPlayerEntity> func_181057_v() { return players; }
}
