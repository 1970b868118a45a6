// Stand-in for Minecraft 1.16.5's net.minecraft.server.MinecraftServer (SRG names), written for this add-on:
// an integrated server with one flat world, run tick by tick by the host.
package net.minecraft.server;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.concurrent.RecursiveEventLoop;
import net.minecraft.util.concurrent.TickDelayedTask;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer extends RecursiveEventLoop<TickDelayedTask> {
    private final File saveDir;
    private final ServerWorld world;
    private final PlayerList playerList = new PlayerList();
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<CommandSource>();
    private final CommandSource console = new CommandSource(null, "Server");
    private int tickCounter;

    public MinecraftServer(File saveDir) {
        this.saveDir = saveDir;
        this.world = new ServerWorld(this);
        // Posted once here; Forge posts it again on each reload.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public File saveDir() { return saveDir; }
    public ServerWorld overworld() { return world; }
    /** getPlayerList */
    public PlayerList func_184103_al() { return playerList; }
    /** getTickCounter */
    public int func_71259_af() { return tickCounter; }

    // A task runs at the start of the tick its tag names. The real server runs it by tick + 3 at the latest and
    // often sooner, in idle time between ticks; this stand-in waits for the tag.
    @Override protected boolean canRun(TickDelayedTask task) { return task.getTick() <= tickCounter; }

    /** One server tick: due tasks, ServerTickEvent START, world tick, END, client sync, counter + 1. */
    public void tick() {
        runDueTasks();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        world.tickEntities();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null) mc.syncFromServer(this);
        tickCounter++;
    }

    /** Writes the world's saved data. */
    public void save() { world.save(); }

    public CommandDispatcher<CommandSource> getCommandDispatcher() { return dispatcher; }
    public CommandSource consoleSource() { return console; }
    public CommandSource sourceFor(ServerPlayerEntity player) { return new CommandSource(player, player.toString()); }

    /** Runs a typed command line; unknown or malformed commands print an error and give 0. */
    public int runCommand(CommandSource source, String line) {
        try {
            return dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            System.out.println("[error] " + e.getMessage());
            return 0;
        }
    }


    /** Logs in a player with the offline UUID at (0, ground, 0): adds it to the world and player list, connects the given
     *  local client as it (null: none), then posts PlayerLoggedInEvent. */
    public ServerPlayerEntity login(String name, Minecraft client) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayerEntity player = new ServerPlayerEntity(world, id, name);
        player.func_70107_b(0.0D, world.groundY(), 0.0D);
        world.func_217376_c(player);
        playerList.func_181057_v().add(player);
        if (client != null) client.connect(this, player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }
}
