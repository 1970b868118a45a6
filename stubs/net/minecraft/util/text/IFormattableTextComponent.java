// Stand-in for Minecraft 1.16.5's net.minecraft.util.text.IFormattableTextComponent (SRG names), written for this add-on.
package net.minecraft.util.text;

public interface IFormattableTextComponent extends ITextComponent {
    /** mergeStyle: applies a colour (RESET clears it) and returns this. */
    IFormattableTextComponent func_240699_a_(TextFormatting format);
}
