// Stand-in for Forge 36's net.minecraftforge.client.event.RenderPlayerEvent, written for this add-on.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Cancelable;

public abstract class RenderPlayerEvent extends PlayerEvent {
    private final MatrixStack matrixStack;

    public RenderPlayerEvent(PlayerEntity player, MatrixStack matrixStack) {
        super(player);
        this.matrixStack = matrixStack;
    }

    public MatrixStack getMatrixStack() { return matrixStack; }

    @Cancelable
    public static class Pre extends RenderPlayerEvent {
        /**
         * Renderer, partial tick, buffers and light are dropped, though Forge's event exposes them
         * through getters.
         */
        public Pre(PlayerEntity player, PlayerRenderer renderer, float partialRenderTick, MatrixStack matrixStack, IRenderTypeBuffer buffers, int light) {
            super(player, matrixStack);
        }
    }

    public static class Post extends RenderPlayerEvent {
        public Post(PlayerEntity player, PlayerRenderer renderer, float partialRenderTick, MatrixStack matrixStack, IRenderTypeBuffer buffers, int light) {
            super(player, matrixStack);
        }
    }
}
