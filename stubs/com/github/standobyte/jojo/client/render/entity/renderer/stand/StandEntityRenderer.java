// Stand-in for RotP's com.github.standobyte.jojo.client.render.entity.renderer.stand.StandEntityRenderer, written for this add-on.
package com.github.standobyte.jojo.client.render.entity.renderer.stand;

import com.github.standobyte.jojo.client.render.entity.model.stand.StandEntityModel;
import com.github.standobyte.jojo.entity.stand.StandEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.util.ResourceLocation;

public class StandEntityRenderer<T extends StandEntity, M extends StandEntityModel<T>> extends LivingRenderer<T, M> {
    private final ResourceLocation texture;

    public StandEntityRenderer(EntityRendererManager renderManager, M model, ResourceLocation texture, float shadowRadius) {
        super(renderManager, model, shadowRadius);
        this.texture = texture;
    }

    @Override
    public ResourceLocation func_110775_a(T entity) { return texture; }
}
