// Stand-in for Minecraft 1.16.5's net.minecraft.block.BlockState (type only), written for this add-on.
package net.minecraft.block;

public class BlockState {
}
