// Stand-in for Minecraft 1.16.5's net.minecraft.util.text.IFormattableTextComponent (SRG names), written for this add-on.
package net.minecraft.util.text;

import java.util.Set;

public interface IFormattableTextComponent extends ITextComponent {
    /** mergeStyle: applies a colour or format and returns this. */
    IFormattableTextComponent func_240699_a_(TextFormatting format);

    /** append (appendSibling) */
    IFormattableTextComponent func_230529_a_(ITextComponent sibling);

    /** Non-colour formats applied (bold, italic, ...). */
    Set<TextFormatting> formats();
}
