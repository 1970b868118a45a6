// Stand-in for Mojang brigadier's com.mojang.brigadier.tree.CommandNode, written for this add-on.
package com.mojang.brigadier.tree;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.Command;

public class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<String, CommandNode<S>>();
    private final String name;
    private final Command<S> command;

    public CommandNode(String name, Command<S> command) {
        this.name = name;
        this.command = command;
    }

    public String getName() { return name; }
    public Command<S> getCommand() { return command; }
    public Collection<CommandNode<S>> getChildren() { return children.values(); }
    public CommandNode<S> getChild(String name) { return children.get(name); }
    /**
     * Replaces a same-named child; Brigadier instead merges the new node's children and command
     * into it.
     */
    public void addChild(CommandNode<S> node) { children.put(node.getName(), node); }
}
