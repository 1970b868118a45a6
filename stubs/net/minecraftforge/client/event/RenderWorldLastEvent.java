// Stand-in for Forge 36's net.minecraftforge.client.event.RenderWorldLastEvent, written for this add-on.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraftforge.eventbus.api.Event;

public class RenderWorldLastEvent extends Event {
    /**
     * Forge keeps both arguments; this stub drops them.
     */
    public RenderWorldLastEvent(MatrixStack matrixStack, float partialTicks) {}
}
