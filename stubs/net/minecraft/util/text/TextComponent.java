// Stand-in for Minecraft 1.16.5's net.minecraft.util.text.TextComponent, written for this add-on.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public abstract class TextComponent implements IFormattableTextComponent {
    private final List<ITextComponent> siblings = new ArrayList<ITextComponent>();
    private final Set<TextFormatting> formats = EnumSet.noneOf(TextFormatting.class);
    private TextFormatting color;

    /** This component's own text, without siblings (getUnformattedComponentText). */
    public abstract String func_150261_e();

    @Override public String getString() {
        StringBuilder sb = new StringBuilder(func_150261_e());
        for (ITextComponent s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    @Override public TextFormatting getColor() { return color; }

    @Override public Set<TextFormatting> formats() { return formats; }

    @Override public List<ITextComponent> func_150253_a() { return siblings; }

    @Override public IFormattableTextComponent func_240699_a_(TextFormatting format) {
        if (format == TextFormatting.RESET) {
            color = null;
            formats.clear();
        } else if (format.isColor()) {
            color = format;
        } else {
            formats.add(format);
        }
        return this;
    }

    @Override public IFormattableTextComponent func_230529_a_(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override public String toString() {
        return (color != null ? "[" + color.name() + "]" : "") + getString();
    }
}
