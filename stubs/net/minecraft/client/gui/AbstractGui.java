// Stand-in for Minecraft 1.16.5's net.minecraft.client.gui.AbstractGui (SRG names), written for this add-on.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

/**
 * Fill and blit are rasterized in software into the image from screen(), with straight-alpha
 * blending. Vanilla instead sends quads to the GPU under the current GL state.
 */
public abstract class AbstractGui {
    public static void func_238467_a_(MatrixStack ms, int x1, int y1, int x2, int y2, int argb) {
        BufferedImage screen = Minecraft.func_71410_x().screen();
        int[] r = rect(ms, x1, y1, x2, y2, screen);
        for (int y = r[1]; y < r[3]; y++)
            for (int x = r[0]; x < r[2]; x++) screen.setRGB(x, y, blend(screen.getRGB(x, y), argb));
    }

    public static void func_238463_a_(MatrixStack ms, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        Minecraft mc = Minecraft.func_71410_x();
        BufferedImage screen = mc.screen();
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
                int px = clamp((int) Math.floor((u + sx - ox) * tex.getWidth() / texWidth), tex.getWidth() - 1);
                int py = clamp((int) Math.floor((v + sy - oy) * tex.getHeight() / texHeight), tex.getHeight() - 1);
                int src = tex.getRGB(px, py);
                int a = Math.round(((src >>> 24) & 255) * tint[3]);
                if (!blend) {
                    if (a == 0) continue;
                    a = 255;
                }
                int c = clamp(a, 255) << 24 | clamp(Math.round(((src >> 16) & 255) * tint[0]), 255) << 16
                        | clamp(Math.round(((src >> 8) & 255) * tint[1]), 255) << 8 | clamp(Math.round((src & 255) * tint[2]), 255);
                screen.setRGB(sx, sy, blend(screen.getRGB(sx, sy), c));
            }
        }
    }

    static double[] point(MatrixStack ms, double x, double y) {
        float[] p = ms.last().transform((float) x, (float) y, 0.0F, 1.0F);
        return new double[] {p[0], p[1]};
    }

    private static int[] rect(MatrixStack ms, double x1, double y1, double x2, double y2, BufferedImage screen) {
        double[] a = point(ms, x1, y1), b = point(ms, x2, y2);
        // The transform is applied to the two corners only, so a rotated pose gives the
        // axis-aligned bounding box. The GPU would draw a rotated quad.
        return new int[] {Math.max(0, (int) Math.floor(Math.min(a[0], b[0]))), Math.max(0, (int) Math.floor(Math.min(a[1], b[1]))),
                Math.min(screen.getWidth(), (int) Math.floor(Math.max(a[0], b[0]))), Math.min(screen.getHeight(), (int) Math.floor(Math.max(a[1], b[1])))};
    }

    private static int blend(int dst, int src) {
        int a = (src >>> 24) & 255;
        if (a == 0) return dst;
        if (a == 255) return src;
        float f = a / 255.0F;
        int outA = Math.round(a + ((dst >>> 24) & 255) * (1 - f));
        int r = Math.round(((src >> 16) & 255) * f + ((dst >> 16) & 255) * (1 - f));
        int g = Math.round(((src >> 8) & 255) * f + ((dst >> 8) & 255) * (1 - f));
        int b = Math.round((src & 255) * f + (dst & 255) * (1 - f));
        return clamp(outA, 255) << 24 | r << 16 | g << 8 | b;
    }

    private static int clamp(int v, int max) { return Math.max(0, Math.min(max, v)); }
}
