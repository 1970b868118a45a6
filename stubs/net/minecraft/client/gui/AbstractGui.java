// Stand-in for Minecraft 1.16.5's net.minecraft.client.gui.AbstractGui (SRG names), written for this add-on.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Matrix4f;

/** 2D drawing onto the client's screen image. */
public abstract class AbstractGui {

    /** fill: alpha-blends an ARGB colour over the rectangle (corners in either order). */
    public static void func_238467_a_(MatrixStack ms, int x1, int y1, int x2, int y2, int argb) {
        fillGradient(ms, x1, y1, x2, y2, argb, argb);
    }

    /** Vertical gradient fill from colorTop to colorBottom, alpha-blended. */
    public static void fillGradient(MatrixStack ms, int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        BufferedImage screen = screen();
        if (screen == null) return;
        int[] r = rect(ms, x1, y1, x2, y2, screen);
        int h = Math.max(1, r[3] - r[1]);
        for (int y = r[1]; y < r[3]; y++) {
            int c = mix(colorTop, colorBottom, (y - r[1]) / (float) h);
            for (int x = r[0]; x < r[2]; x++) screen.setRGB(x, y, blend(screen.getRGB(x, y), c));
        }
    }

    /**
     * blit: draws the (u, v, width, height) region of the bound texture (seen as texWidth x
     * texHeight) 1:1 at (x, y), tinted by RenderSystem.color4f; alpha-blended when blending is on.
     */
    public static void func_238463_a_(MatrixStack ms, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        Minecraft mc = Minecraft.func_71410_x();
        BufferedImage screen = screen();
        if (screen == null) return;
        ResourceLocation bound = mc.func_110434_K().getBound();
        if (bound == null) return;
        BufferedImage tex = mc.func_110434_K().getImage(bound);
        float[] tint = RenderSystem.getColor();
        boolean blend = RenderSystem.isBlendEnabled();
        int[] r = rect(ms, x, y, x + width, y + height, screen);
        double[] origin = point(ms, x, y);
        int ox = (int) Math.floor(origin[0]), oy = (int) Math.floor(origin[1]);
        for (int sy = r[1]; sy < r[3]; sy++) {
            for (int sx = r[0]; sx < r[2]; sx++) {
                float tu = u + (sx - ox);
                float tv = v + (sy - oy);
                int px = clamp((int) Math.floor(tu * tex.getWidth() / texWidth), tex.getWidth());
                int py = clamp((int) Math.floor(tv * tex.getHeight() / texHeight), tex.getHeight());
                int src = tex.getRGB(px, py);
                int a = Math.round(((src >>> 24) & 255) * tint[3]);
                int rr = Math.round(((src >> 16) & 255) * tint[0]);
                int gg = Math.round(((src >> 8) & 255) * tint[1]);
                int bb = Math.round((src & 255) * tint[2]);
                if (!blend) {
                    if (a == 0) continue;
                    a = 255;
                }
                int c = (clamp255(a) << 24) | (clamp255(rr) << 16) | (clamp255(gg) << 8) | clamp255(bb);
                screen.setRGB(sx, sy, blend(screen.getRGB(sx, sy), c));
            }
        }
    }

    private static BufferedImage screen() {
        Minecraft mc = Minecraft.func_71410_x();
        return mc == null ? null : mc.screen();
    }

    static double[] point(MatrixStack ms, double x, double y) {
        Matrix4f m = ms == null ? new Matrix4f() : ms.last();
        float[] p = m.transform((float) x, (float) y, 0.0F, 1.0F);
        return new double[] {p[0], p[1]};
    }

    /** Screen-clipped {minX, minY, maxX, maxY} of the transformed rectangle. */
    static int[] rect(MatrixStack ms, double x1, double y1, double x2, double y2, BufferedImage screen) {
        double[] a = point(ms, x1, y1), b = point(ms, x2, y2);
        int minX = (int) Math.floor(Math.min(a[0], b[0])), maxX = (int) Math.floor(Math.max(a[0], b[0]));
        int minY = (int) Math.floor(Math.min(a[1], b[1])), maxY = (int) Math.floor(Math.max(a[1], b[1]));
        return new int[] {Math.max(0, minX), Math.max(0, minY), Math.min(screen.getWidth(), maxX), Math.min(screen.getHeight(), maxY)};
    }

    /** Source-over blend of an ARGB colour onto an opaque-ish destination pixel. */
    static int blend(int dst, int src) {
        int a = (src >>> 24) & 255;
        if (a == 0) return dst;
        if (a == 255) return src;
        float f = a / 255.0F;
        int da = (dst >>> 24) & 255;
        int outA = Math.round(a + da * (1 - f));
        int r = Math.round(((src >> 16) & 255) * f + ((dst >> 16) & 255) * (1 - f));
        int g = Math.round(((src >> 8) & 255) * f + ((dst >> 8) & 255) * (1 - f));
        int b = Math.round((src & 255) * f + (dst & 255) * (1 - f));
        return (clamp255(outA) << 24) | (r << 16) | (g << 8) | b;
    }

    private static int mix(int c1, int c2, float t) {
        if (c1 == c2) return c1;
        int out = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (c1 >>> shift) & 255, b = (c2 >>> shift) & 255;
            out |= clamp255(Math.round(a + (b - a) * t)) << shift;
        }
        return out;
    }

    private static int clamp(int v, int size) { return Math.max(0, Math.min(size - 1, v)); }

    private static int clamp255(int v) { return Math.max(0, Math.min(255, v)); }
}
