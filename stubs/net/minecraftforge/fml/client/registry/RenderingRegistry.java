// Stand-in for Forge 36's net.minecraftforge.fml.client.registry.RenderingRegistry, written for this add-on.
package net.minecraftforge.fml.client.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

/** Keeps the renderer factories mods hand in; the client's EntityRendererManager builds renderers from them. */
public class RenderingRegistry {
    private static final Map<EntityType<?>, IRenderFactory<?>> FACTORIES = new LinkedHashMap<>();

    public static synchronized <T extends Entity> void registerEntityRenderingHandler(EntityType<T> entityClass, IRenderFactory<? super T> renderFactory) {
        if (entityClass == null) throw new NullPointerException("entity type");
        if (renderFactory == null) throw new NullPointerException("render factory for " + entityClass);
        FACTORIES.put(entityClass, renderFactory);
    }

    /** Registered factories by entity type, in registration order (plain accessor). */
    public static synchronized Map<EntityType<?>, IRenderFactory<?>> factories() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(FACTORIES));
    }

    private RenderingRegistry() {
    }
}
