// Stand-in for Minecraft 1.16.5's net.minecraft.util.text.ITextProperties, written for this add-on.
package net.minecraft.util.text;

public interface ITextProperties {
    String getString();
}
