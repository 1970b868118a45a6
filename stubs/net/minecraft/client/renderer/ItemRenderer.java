// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.ItemRenderer, written for this add-on.
package net.minecraft.client.renderer;

public class ItemRenderer {
}
