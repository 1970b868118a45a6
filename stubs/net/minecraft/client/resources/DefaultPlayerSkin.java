// Stand-in for Minecraft 1.16.5's net.minecraft.client.resources.DefaultPlayerSkin (SRG names), written for this add-on.
package net.minecraft.client.resources;

import java.util.UUID;

import net.minecraft.util.ResourceLocation;

public class DefaultPlayerSkin {
    public static final ResourceLocation STEVE = new ResourceLocation("minecraft", "textures/entity/steve.png");
    public static final ResourceLocation ALEX = new ResourceLocation("minecraft", "textures/entity/alex.png");

    public static ResourceLocation func_177334_a(UUID uuid) { return (uuid.hashCode() & 1) == 1 ? ALEX : STEVE; }
}
