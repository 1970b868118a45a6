// Stand-in for Mojang brigadier's com.mojang.brigadier.tree.RootCommandNode, written for this add-on.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() { super(null, null); }

    @Override public String getName() { return ""; }

    @Override public String toString() { return "<root>"; }
}
