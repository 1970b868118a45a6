// Stand-in for RotP's com.github.standobyte.jojo.client.render.entity.model.stand.StandModelRegistry, written for this add-on.
package com.github.standobyte.jojo.client.render.entity.model.stand;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.github.standobyte.jojo.entity.stand.StandEntity;

import net.minecraft.util.ResourceLocation;

/** Stand models by id: registering builds the model at once and remembers its supplier. */
public class StandModelRegistry {
    private static final Map<ResourceLocation, Supplier<? extends StandEntityModel<?>>> MODELS = new LinkedHashMap<>();

    public static synchronized <T extends StandEntity, M extends StandEntityModel<T>> M registerModel(ResourceLocation id, Supplier<? extends M> modelSupplier) {
        M model = modelSupplier.get();
        MODELS.put(id, modelSupplier);
        return model;
    }

    public static synchronized Map<ResourceLocation, Supplier<? extends StandEntityModel<?>>> registeredModels() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(MODELS));
    }
}
