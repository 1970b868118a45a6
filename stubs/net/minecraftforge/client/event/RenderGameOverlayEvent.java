// Stand-in for Forge 36's net.minecraftforge.client.event.RenderGameOverlayEvent, written for this add-on.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraftforge.eventbus.api.*;

public class RenderGameOverlayEvent extends Event {
    private final MatrixStack matrixStack;
    private final ElementType type;

    /**
     * partialTicks is dropped here, with no getPartialTicks as in Forge.
     */
    public RenderGameOverlayEvent(MatrixStack matrixStack, float partialTicks, ElementType type) {
        this.matrixStack = matrixStack;
        this.type = type;
    }

    public MatrixStack getMatrixStack() { return matrixStack; }
    public ElementType getType() { return type; }
    /**
     * Only ALL exists, where Forge lists each HUD element.
     */
    public enum ElementType { ALL }

    @Cancelable
    public static class Pre extends RenderGameOverlayEvent {
        public Pre(MatrixStack matrixStack, float partialTicks, ElementType type) { super(matrixStack, partialTicks, type); }
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(MatrixStack matrixStack, float partialTicks, ElementType type) { super(matrixStack, partialTicks, type); }
    }
}
