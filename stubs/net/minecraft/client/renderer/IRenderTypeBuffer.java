// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.IRenderTypeBuffer, written for this add-on.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.IVertexBuilder;

public interface IRenderTypeBuffer {
    IVertexBuilder getBuffer(RenderType type);

    /** Hands out one recording vertex builder per render type, in first-use order. */
    class Impl implements IRenderTypeBuffer {
        private final Map<RenderType, IVertexBuilder> builders = new LinkedHashMap<>();

        public Impl() {}

        @Override
        public IVertexBuilder getBuffer(RenderType type) {
            return builders.computeIfAbsent(type, t -> new IVertexBuilder() {
                @Override public RenderType renderType() { return t; }
                @Override public String toString() { return "VertexBuilder[" + t + "]"; }
            });
        }

        public List<RenderType> usedTypes() { return new ArrayList<>(builders.keySet()); }
    }
}
