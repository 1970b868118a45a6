// Stand-in for Minecraft 1.16.5's net.minecraft.command.CommandSource (SRG names), written for this add-on.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.server.ServerWorld;

public class CommandSource {
    private final Entity entity;
    private final MinecraftServer server;
    private final String name;
    /** Error replies sent to a non-entity source (the console), in order. */
    public final List<ITextComponent> errors = new ArrayList<ITextComponent>();
    /** Feedback replies sent to a non-entity source (the console), in order. */
    public final List<ITextComponent> feedback = new ArrayList<ITextComponent>();

    public CommandSource(Entity entity, MinecraftServer server, String name) {
        this.entity = entity;
        this.server = server;
        this.name = name;
    }

    /** The source for an entity (a player typing a command). */
    public static CommandSource of(Entity entity) {
        return new CommandSource(entity, entity.field_70170_p.func_73046_m(), entity.toString());
    }

    /** getEntity: null for the console. */
    public Entity func_197022_f() { return entity; }

    /** getServer */
    public MinecraftServer func_197028_i() { return server; }

    /** getWorld */
    public ServerWorld func_197023_e() {
        return entity != null && entity.field_70170_p instanceof ServerWorld ? (ServerWorld) entity.field_70170_p : server.overworld();
    }

    /** asPlayer: throws when the source is not a player. */
    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (entity instanceof ServerPlayerEntity) return (ServerPlayerEntity) entity;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public String getName() { return name; }

    /** sendErrorMessage: a red reply; players get it in chat, the console prints it. */
    public void func_197021_a(ITextComponent message) {
        ITextComponent red = message.func_230532_e_().func_240699_a_(TextFormatting.RED);
        if (entity != null) {
            entity.func_145747_a(red, Util.field_240973_b_);
        } else {
            errors.add(red);
            System.out.println("[console error] " + message.getString());
        }
    }

    /** sendFeedback */
    public void func_197030_a(ITextComponent message, boolean allowLogging) {
        if (entity != null) {
            entity.func_145747_a(message, Util.field_240973_b_);
        } else {
            feedback.add(message);
            System.out.println("[console] " + message.getString());
        }
    }

    @Override public String toString() { return "CommandSource[" + name + "]"; }
}
