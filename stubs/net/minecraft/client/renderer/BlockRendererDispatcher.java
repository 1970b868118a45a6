// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.BlockRendererDispatcher (SRG names), written for this add-on.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;

public class BlockRendererDispatcher {
    /**
     * The buffer and overlay are ignored here.
     */
    public void func_228791_a_(BlockState state, MatrixStack ms, IRenderTypeBuffer buffer, int packedLight, int packedOverlay) {
        Minecraft.func_71410_x().record(Minecraft.DrawRecord.block(state, ms.lastMatrix(), packedLight));
    }
}
