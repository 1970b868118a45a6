// Stand-in for Minecraft 1.16.5's net.minecraft.client.MainWindow (SRG names), written for this add-on.
package net.minecraft.client;

public class MainWindow {
    private final int width, height;

    public MainWindow(int width, int height) { this.width = width; this.height = height; }
    public int func_198107_o() { return width; }
    public int func_198087_p() { return height; }
}
