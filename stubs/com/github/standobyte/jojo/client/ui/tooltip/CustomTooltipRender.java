// Stand-in for RotP's com.github.standobyte.jojo.client.ui.tooltip.CustomTooltipRender, written for this add-on.
package com.github.standobyte.jojo.client.ui.tooltip;

import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;

public class CustomTooltipRender {
    public static void drawHoveringText(MatrixStack matrixStack, List<? extends TextTooltipLine> lines, int x, int y,
            int screenWidth, int screenHeight, int maxTextWidth, int backgroundColor, int borderColorStart, int borderColorEnd,
            FontRenderer font, boolean unused) {
        if (lines == null || lines.isEmpty()) return;
        int width = 0;
        for (TextTooltipLine line : lines) width = Math.max(width, line.getWidth(font));
        if (maxTextWidth > 0 && width > maxTextWidth) width = maxTextWidth;
        int height = lines.size() > 1 ? 10 : 8;
        for (int i = 1; i < lines.size(); i++) height += lines.get(i).getHeight(font);
        int left = x + 12;
        int top = y - 12;
        if (left + width + 4 > screenWidth) left = Math.max(4, x - 16 - width);
        if (top + height + 6 > screenHeight) top = screenHeight - height - 6;
        top = Math.max(4, top);
        int x1 = left - 3, y1 = top - 3, x2 = left + width + 3, y2 = top + height + 3;
        int midY = (y1 + y2) / 2;
        AbstractGui.func_238467_a_(matrixStack, x1, y1, x2, y2, backgroundColor);
        AbstractGui.func_238467_a_(matrixStack, x1, y1, x2, y1 + 1, borderColorStart);
        AbstractGui.func_238467_a_(matrixStack, x1, y2 - 1, x2, y2, borderColorEnd);
        AbstractGui.func_238467_a_(matrixStack, x1, y1 + 1, x1 + 1, midY, borderColorStart);
        AbstractGui.func_238467_a_(matrixStack, x2 - 1, y1 + 1, x2, midY, borderColorStart);
        AbstractGui.func_238467_a_(matrixStack, x1, midY, x1 + 1, y2 - 1, borderColorEnd);
        AbstractGui.func_238467_a_(matrixStack, x2 - 1, midY, x2, y2 - 1, borderColorEnd);
        int lineY = top;
        for (int i = 0; i < lines.size(); i++) {
            lines.get(i).draw(matrixStack, font, left, lineY);
            lineY += lines.get(i).getHeight(font) + (i == 0 ? 2 : 0);
        }
    }
}
