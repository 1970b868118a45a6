// Stand-in for Minecraft 1.16.5's net.minecraft.command.ICommandSource (SRG names), written for this add-on.
package net.minecraft.command;

import java.util.UUID;

import net.minecraft.util.text.ITextComponent;

public interface ICommandSource {
    /** sendMessage: chat message to this source. */
    void func_145747_a(ITextComponent message, UUID senderId);
}
