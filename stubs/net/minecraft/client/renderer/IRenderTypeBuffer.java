// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.IRenderTypeBuffer, written for this add-on.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

public interface IRenderTypeBuffer {
    IVertexBuilder getBuffer(RenderType type);

    class Impl implements IRenderTypeBuffer {
        @Override public IVertexBuilder getBuffer(RenderType type) { return () -> type; }
    }
}
