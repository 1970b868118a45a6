// Stand-in for Minecraft 1.16.5's net.minecraft.client.MainWindow (SRG names), written for this add-on.
package net.minecraft.client;

/** The game window; sizes are in scaled GUI pixels (the screen image has the same size). */
public class MainWindow {
    private int width;
    private int height;

    public MainWindow(int width, int height) { setSize(width, height); }

    public void setSize(int width, int height) {
        if (width <= 0 || height <= 0) throw new IllegalArgumentException("window size " + width + "x" + height);
        this.width = width;
        this.height = height;
    }

    /** getScaledWidth */
    public int func_198107_o() { return width; }
    /** getScaledHeight */
    public int func_198087_p() { return height; }
}
