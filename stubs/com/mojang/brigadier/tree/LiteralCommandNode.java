// Stand-in for Mojang brigadier's com.mojang.brigadier.tree.LiteralCommandNode, written for this add-on.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String literal, Command<S> command) { super(literal, command); }
}
