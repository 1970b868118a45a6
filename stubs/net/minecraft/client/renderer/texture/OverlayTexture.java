// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.texture.OverlayTexture (SRG names), written for this add-on.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int field_229196_a_ = 10 << 16;
}
