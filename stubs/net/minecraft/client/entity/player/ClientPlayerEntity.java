// Stand-in for Minecraft 1.16.5's net.minecraft.client.entity.player.ClientPlayerEntity, written for this add-on.
package net.minecraft.client.entity.player;

import java.util.UUID;

import net.minecraft.client.world.ClientWorld;

public class ClientPlayerEntity extends AbstractClientPlayerEntity {
    public ClientPlayerEntity(ClientWorld world, UUID id, String name) { super(world, id, name); }
}
