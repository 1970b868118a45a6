// Stand-in for Minecraft 1.16.5's net.minecraft.util.text.ITextComponent, written for this add-on.
package net.minecraft.util.text;

public interface ITextComponent extends ITextProperties {
    /** Colour set by mergeStyle, or null (plain stand-in accessor). */
    TextFormatting getColor();

    /** copyRaw: a formattable copy of this component. */
    IFormattableTextComponent func_230532_e_();
}
