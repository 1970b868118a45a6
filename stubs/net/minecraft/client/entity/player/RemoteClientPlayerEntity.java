// Stand-in for Minecraft 1.16.5's net.minecraft.client.entity.player.RemoteClientPlayerEntity, written for this add-on.
package net.minecraft.client.entity.player;

import java.util.UUID;

import net.minecraft.client.world.ClientWorld;

public class RemoteClientPlayerEntity extends AbstractClientPlayerEntity {
    public RemoteClientPlayerEntity(ClientWorld world, UUID id, String name) { super(world, id, name); }
}
