// Stand-in for Minecraft 1.16.5's net.minecraft.util.text.TextFormatting, written for this add-on.
package net.minecraft.util.text;

public enum TextFormatting {
    /**
     * Minecraft also has BOLD, ITALIC and other style codes.
     */
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY,
    DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE, RESET
}
