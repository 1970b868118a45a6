// Stand-in for Minecraft 1.16.5's net.minecraft.client.gui.FontRenderer (SRG names), written for this add-on.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;

/**
 * Text is measured and drawn with AWT's 8-point Dialog font into screen(). Vanilla uses its own
 * glyph textures, so widths here need not match the game's.
 */
public class FontRenderer {
    private final Font font = new Font(Font.DIALOG, Font.PLAIN, 8);
    public final java.util.List<String> drawn = new java.util.ArrayList<>(); // text drawn this frame

    public int func_78256_a(String text) {
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        int width = g.getFontMetrics(font).stringWidth(text);
        g.dispose();
        return width;
    }

    public int func_238405_a_(MatrixStack ms, String text, float x, float y, int color) {
        drawn.add(text);
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        double[] p = AbstractGui.point(ms, x, y);
        Graphics2D g = Minecraft.func_71410_x().screen().createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g.setFont(font);
        int px = (int) Math.round(p[0]), baseline = (int) Math.round(p[1]) + 7;
        g.setColor(new Color((color & 0xFF000000) | ((color & 0xFCFCFC) >> 2), true));
        g.drawString(text, px + 1, baseline + 1);
        g.setColor(new Color(color, true));
        g.drawString(text, px, baseline);
        g.dispose();
        return (int) x + func_78256_a(text) + 1;
    }
}
