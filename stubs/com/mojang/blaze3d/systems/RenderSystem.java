// Stand-in for Mojang blaze3d's com.mojang.blaze3d.systems.RenderSystem (1.16.5), written for this add-on.
package com.mojang.blaze3d.systems;

/** Keeps the GL-like state the 2D painter honours: blending and the colour tint. */
public final class RenderSystem {
    private static boolean blend;
    private static boolean defaultBlendFunc;
    private static final float[] color = {1.0F, 1.0F, 1.0F, 1.0F};

    private RenderSystem() {}

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    public static void defaultBlendFunc() { defaultBlendFunc = true; }

    public static void color4f(float r, float g, float b, float a) {
        color[0] = r; color[1] = g; color[2] = b; color[3] = a;
    }

    public static boolean isBlendEnabled() { return blend; }
    public static boolean isDefaultBlendFunc() { return defaultBlendFunc; }
    /** Copy of {r, g, b, a}. */
    public static float[] getColor() { return color.clone(); }

    /** Back to the start state (tests, new frames). */
    public static void reset() {
        blend = false;
        defaultBlendFunc = false;
        color4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
