// Stand-in for Minecraft 1.16.5's net.minecraft.util.text.StringTextComponent, written for this add-on.
package net.minecraft.util.text;

public class StringTextComponent extends TextComponent {
    public static final ITextComponent field_240750_d_ = new StringTextComponent(""); // EMPTY

    private final String text;

    public StringTextComponent(String text) { this.text = text == null ? "" : text; }

    public String func_150265_g() { return text; } // getText

    @Override public String func_150261_e() { return text; }

    @Override public IFormattableTextComponent func_230532_e_() {
        StringTextComponent copy = new StringTextComponent(text);
        if (getColor() != null) copy.func_240699_a_(getColor());
        for (TextFormatting f : formats()) copy.func_240699_a_(f);
        for (ITextComponent s : func_150253_a()) copy.func_230529_a_(s);
        return copy;
    }
}
