// Stand-in for Minecraft 1.16.5's net.minecraft.client.gui.FontRenderer (SRG names), written for this add-on.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;

/** Draws text onto the screen image with java.awt's "Dialog" font (9 px lines). */
public class FontRenderer {
    /** FONT_HEIGHT */
    public final int field_78288_b = 9;
    private final Font font = new Font(Font.DIALOG, Font.PLAIN, 8);
    private final FontMetrics metrics;

    public FontRenderer() {
        BufferedImage scratch = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = scratch.createGraphics();
        metrics = g.getFontMetrics(font);
        g.dispose();
    }

    /** getStringWidth */
    public int func_78256_a(String text) { return text == null ? 0 : metrics.stringWidth(text); }

    /** drawStringWithShadow: returns the x after the text (plus the shadow's pixel). */
    public int func_238405_a_(MatrixStack ms, String text, float x, float y, int color) {
        return draw(ms, text, x, y, color, true);
    }

    /** Same without the shadow. */
    public int drawString(MatrixStack ms, String text, float x, float y, int color) {
        return draw(ms, text, x, y, color, false);
    }

    private int draw(MatrixStack ms, String text, float x, float y, int color, boolean shadow) {
        if (text == null) return (int) x;
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        int width = func_78256_a(text);
        Minecraft mc = Minecraft.func_71410_x();
        BufferedImage screen = mc == null ? null : mc.screen();
        if (screen != null) {
            double[] p = AbstractGui.point(ms, x, y);
            Graphics2D g = screen.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            g.setFont(font);
            int baseline = (int) Math.round(p[1]) + 7;
            if (shadow) {
                int sc = (color & 0xFF000000) | ((color & 0xFCFCFC) >> 2);
                g.setColor(new Color(sc, true));
                g.drawString(text, (int) Math.round(p[0]) + 1, baseline + 1);
            }
            g.setColor(new Color(color, true));
            g.drawString(text, (int) Math.round(p[0]), baseline);
            g.dispose();
        }
        return (int) x + width + (shadow ? 1 : 0);
    }
}
