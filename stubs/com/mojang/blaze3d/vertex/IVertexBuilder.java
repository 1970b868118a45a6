// Stand-in for Mojang blaze3d's com.mojang.blaze3d.vertex.IVertexBuilder (1.16.5), written for this add-on.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.RenderType;

public interface IVertexBuilder {
    RenderType renderType();
}
