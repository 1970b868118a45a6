// Stand-in for RotP's com.github.standobyte.jojo.client.ui.tooltip.ITooltipLine, written for this add-on.
package com.github.standobyte.jojo.client.ui.tooltip;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.FontRenderer;

/** One line of a custom tooltip. */
public interface ITooltipLine {

    int getWidth(FontRenderer font);

    int getHeight(FontRenderer font);

    void draw(MatrixStack matrixStack, FontRenderer font, int x, int y);
}
