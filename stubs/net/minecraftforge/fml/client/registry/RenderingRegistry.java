// Stand-in for Forge 36's net.minecraftforge.fml.client.registry.RenderingRegistry, written for this add-on.
package net.minecraftforge.fml.client.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

/**
 * Only records factories; unlike Forge, nothing here calls them to build renderers.
 */
public class RenderingRegistry {
    private static final Map<EntityType<?>, IRenderFactory<?>> FACTORIES = new LinkedHashMap<>();

    public static synchronized <T extends Entity> void registerEntityRenderingHandler(EntityType<T> entityClass, IRenderFactory<? super T> renderFactory) {
        FACTORIES.put(entityClass, renderFactory);
    }

    public static synchronized Map<EntityType<?>, IRenderFactory<?>> factories() { return Collections.unmodifiableMap(new LinkedHashMap<>(FACTORIES)); }
}
