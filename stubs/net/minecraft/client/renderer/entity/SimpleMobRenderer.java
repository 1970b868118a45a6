// Stand-in helper (not a vanilla class) for Minecraft 1.16.5's per-mob vanilla renderers, written for this add-on.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.ResourceLocation;

public class SimpleMobRenderer<T extends MobEntity> extends MobRenderer<T, EntityModel<T>> {
    private final ResourceLocation texture;

    public SimpleMobRenderer(EntityRendererManager manager, EntityModel<T> model, ResourceLocation texture) {
        super(manager, model, 0.5F);
        this.texture = texture;
    }

    @Override
    public ResourceLocation func_110775_a(T entity) { return texture; }
}
