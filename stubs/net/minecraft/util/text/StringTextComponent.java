// Stand-in for Minecraft 1.16.5's net.minecraft.util.text.StringTextComponent, written for this add-on.
package net.minecraft.util.text;

public class StringTextComponent implements IFormattableTextComponent {
    private final String text;
    private TextFormatting color;

    public StringTextComponent(String text) { this.text = text; }

    @Override public String getString() { return text; }
    @Override public TextFormatting getColor() { return color; }

    @Override public IFormattableTextComponent func_240699_a_(TextFormatting format) {
        color = format == TextFormatting.RESET ? null : format;
        return this;
    }

    @Override public IFormattableTextComponent func_230532_e_() {
        StringTextComponent copy = new StringTextComponent(text);
        // Keeps the colour, unlike Minecraft, whose copyRaw copies only the text, not the style.
        copy.color = color;
        return copy;
    }

    @Override public String toString() { return (color != null ? "[" + color + "]" : "") + text; }
}
