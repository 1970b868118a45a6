// Stand-in for Mojang brigadier's com.mojang.brigadier.exceptions.CommandSyntaxException, written for this add-on.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message, String input, int cursor) {
        super(message + ": " + input.substring(0, Math.min(cursor, input.length())) + "<--[HERE]", null, false, false);
    }
}
