// Stand-in for Minecraft 1.16.5's net.minecraft.client.entity.player.AbstractClientPlayerEntity (SRG names), written for this add-on.
package net.minecraft.client.entity.player;

import java.util.UUID;

import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;

public abstract class AbstractClientPlayerEntity extends PlayerEntity {
    public AbstractClientPlayerEntity(ClientWorld world, UUID id, String name) { super(world, id, name); }
    /** The player's own skin once downloaded; until then (null) the default skin for the UUID shows. */
    public ResourceLocation downloadedSkin;

    public ResourceLocation func_110306_p() { return downloadedSkin != null ? downloadedSkin : DefaultPlayerSkin.func_177334_a(func_110124_au()); }
    /**
     * A downloaded slim skin still gives "default" here, unlike the game.
     */
    public String getSkinType() { return func_110306_p() == DefaultPlayerSkin.ALEX ? "slim" : "default"; }
}
