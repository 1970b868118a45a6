// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.RenderType (SRG names), written for this add-on.
package net.minecraft.client.renderer;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

/** A named draw state with an optional texture; equal name + texture = the same type. */
public class RenderType {
    private final String name;
    @Nullable private final ResourceLocation texture;
    private final boolean translucent;

    protected RenderType(String name, @Nullable ResourceLocation texture, boolean translucent) {
        this.name = name;
        this.texture = texture;
        this.translucent = translucent;
    }

    /** getEntityTranslucent */
    public static RenderType func_228644_e_(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture, true);
    }

    /** Opaque entity type with alpha cut-out (vanilla's entity cutout family). */
    public static RenderType entityCutout(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture, false);
    }

    public static RenderType outline(ResourceLocation texture) {
        return new RenderType("outline", texture, true);
    }

    public String getName() { return name; }
    @Nullable public ResourceLocation getTexture() { return texture; }
    public boolean isTranslucent() { return translucent; }

    @Override public boolean equals(Object o) {
        if (!(o instanceof RenderType)) return false;
        RenderType r = (RenderType) o;
        return name.equals(r.name) && Objects.equals(texture, r.texture);
    }
    @Override public int hashCode() { return name.hashCode() * 31 + Objects.hashCode(texture); }
    @Override public String toString() { return name + "[" + texture + "]"; }
}
