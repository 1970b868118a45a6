// Stand-in for Minecraft 1.16.5's net.minecraft.entity.player.ServerPlayerEntity (SRG names), written for this add-on.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public final List<ITextComponent> chat = new ArrayList<>();

    public ServerPlayerEntity(ServerWorld world, UUID id, String name) { super(world, id, name); }

    @Override
    public void func_145747_a(ITextComponent message, UUID senderId) {
        // Records and prints the message, while vanilla sends a chat packet to the client.
        chat.add(message);
        System.out.println("[chat -> " + getUsername() + "] " + message.getString());
    }
}
