// Stand-in for Minecraft 1.16.5's net.minecraft.client.entity.player.AbstractClientPlayerEntity (SRG names), written for this add-on.
package net.minecraft.client.entity.player;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;

public abstract class AbstractClientPlayerEntity extends PlayerEntity {
    @Nullable private ResourceLocation skin;
    @Nullable private String skinType;

    public AbstractClientPlayerEntity(ClientWorld world, UUID id, String name) {
        super(world, id, name);
    }

    /** getLocationSkin: the set skin, else the UUID's default (Steve or Alex). */
    public ResourceLocation func_110306_p() {
        return skin != null ? skin : DefaultPlayerSkin.func_177334_a(func_110124_au());
    }

    /** Skin model: "default" or "slim". */
    public String getSkinType() {
        return skinType != null ? skinType : DefaultPlayerSkin.getSkinType(func_110124_au());
    }

    public void setSkin(@Nullable ResourceLocation skin, @Nullable String skinType) {
        this.skin = skin;
        this.skinType = skinType;
    }
}
