// Stand-in for Mojang brigadier's com.mojang.brigadier.CommandDispatcher, written for this add-on
// (literal-only: the typed line is split on spaces and walked down the literal tree).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<S>("", null);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public CommandNode<S> getRoot() { return root; }

    /** Parses and runs a typed line (a leading '/' is allowed); returns the command's result. */
    public int execute(String input, S source) throws CommandSyntaxException {
        String line = input.trim();
        // Brigadier itself keeps a leading slash; Minecraft's command layer strips it first.
        if (line.startsWith("/")) line = line.substring(1).trim();
        CommandNode<S> node = root;
        int cursor = 0;
        for (String token : line.split("\\s+")) {
            CommandNode<S> child = node.getChild(token);
            if (child == null) throw new CommandSyntaxException(node == root ? "Unknown command" : "Incorrect argument for command", line, cursor + token.length());
            node = child;
            cursor += token.length() + 1;
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command", line, line.length());
        return node.getCommand().run(new CommandContext<S>(source));
    }
}
