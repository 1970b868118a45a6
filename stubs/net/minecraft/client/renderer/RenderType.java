// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.RenderType (SRG names), written for this add-on.
package net.minecraft.client.renderer;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

/**
 * Holds just a name and a texture; vanilla's render types also carry GL render state.
 */
public class RenderType {
    private final String name;
    @Nullable private final ResourceLocation texture;

    protected RenderType(String name, @Nullable ResourceLocation texture) { this.name = name; this.texture = texture; }

    public static RenderType func_228644_e_(ResourceLocation texture) { return new RenderType("entity_translucent", texture); }
    public static RenderType entityCutout(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }
    public static RenderType outline(ResourceLocation texture) { return new RenderType("outline", texture); }

    @Nullable public ResourceLocation getTexture() { return texture; }

    @Override public String toString() { return name + "[" + texture + "]"; }
}
