// Stand-in for Mojang blaze3d's com.mojang.blaze3d.vertex.IVertexBuilder (1.16.5), written for this add-on.
package com.mojang.blaze3d.vertex;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.RenderType;

/** Vertex sink; here draws are recorded, so it only knows which render type it collects for. */
public interface IVertexBuilder {
    @Nullable
    default RenderType renderType() { return null; }
}
