// Stand-in for RotP's com.github.standobyte.jojo.client.render.entity.model.stand.StandModelRegistry, written for this add-on.
package com.github.standobyte.jojo.client.render.entity.model.stand;

import java.util.function.Supplier;

import com.github.standobyte.jojo.entity.stand.StandEntity;

import net.minecraft.util.ResourceLocation;

public class StandModelRegistry {
    public static synchronized <T extends StandEntity, M extends StandEntityModel<T>> M registerModel(ResourceLocation id, Supplier<? extends M> modelSupplier) {
        return modelSupplier.get();
    }
}
