// Stand-in for RotP's com.github.standobyte.jojo.client.ui.tooltip.TextTooltipLine, written for this add-on.
package com.github.standobyte.jojo.client.ui.tooltip;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextProperties;

public class TextTooltipLine {
    private final ITextProperties text;

    public TextTooltipLine(ITextProperties text) { this.text = text; }

    public int getWidth(FontRenderer font) { return font.func_78256_a(text.getString()); }
    public int getHeight(FontRenderer font) { return 10; }

    public void draw(MatrixStack matrixStack, FontRenderer font, int x, int y) {
        font.func_238405_a_(matrixStack, text.getString(), x, y, 0xFFFFFFFF);
    }
}
