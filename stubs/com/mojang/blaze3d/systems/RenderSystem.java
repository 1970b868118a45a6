// Stand-in for Mojang blaze3d's com.mojang.blaze3d.systems.RenderSystem (1.16.5), written for this add-on.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static boolean blend;
    private static final float[] color = {1.0F, 1.0F, 1.0F, 1.0F};

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    /**
     * Empty; the real call sets source-alpha, one-minus-source-alpha blending.
     */
    public static void defaultBlendFunc() {}

    public static void color4f(float r, float g, float b, float a) { color[0] = r; color[1] = g; color[2] = b; color[3] = a; }

    public static boolean isBlendEnabled() { return blend; }
    public static float[] getColor() { return color.clone(); }
}
