// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.entity.EntityRendererManager (SRG names), written for this add-on.
package net.minecraft.client.renderer.entity;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.SimpleMobModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

/**
 * Renderers by entity type (vanilla mobs built at start, mod renderers built from Forge's
 * RenderingRegistry when the map is first read after their registration) and player renderers by
 * skin model.
 */
public class EntityRendererManager {
    /** renderers */
    public final Map<EntityType<?>, EntityRenderer<?>> field_78729_o = new RendererMap();
    private final Map<String, PlayerRenderer> skinMap = new LinkedHashMap<>();
    private final Set<Object> builtFactories = Collections.newSetFromMap(new IdentityHashMap<>());
    private boolean loading;

    public EntityRendererManager() {
        skinMap.put("default", new PlayerRenderer(this, false));
        skinMap.put("slim", new PlayerRenderer(this, true));
        registerVanillaRenderers();
    }

    private void registerVanillaRenderers() {
        EntityType<?>[] quadrupeds = {EntityType.field_200796_j, EntityType.field_200737_ac, EntityType.field_200784_X,
                EntityType.field_200795_i, EntityType.field_200736_ab, EntityType.field_220360_g, EntityType.field_200724_aC,
                EntityType.field_220356_B, EntityType.field_203099_aq};
        for (EntityType<?> t : quadrupeds) vanilla(t, SimpleMobModel.quadruped());
        vanilla(EntityType.field_200749_ao, new SimpleMobModel<>("body", "tentacle0", "tentacle1", "tentacle2", "tentacle3",
                "tentacle4", "tentacle5", "tentacle6", "tentacle7"));
        vanilla(EntityType.field_200791_e, new SimpleMobModel<>("body", "right_wing", "left_wing"));
        EntityType<?>[] bipeds = {EntityType.field_200725_aD, EntityType.field_200741_ag, EntityType.field_200763_C,
                EntityType.field_204724_o, EntityType.field_200750_ap, EntityType.field_200759_ay, EntityType.field_200803_q};
        for (EntityType<?> t : bipeds) vanilla(t, new BipedModel<>(0.0F));
        vanilla(EntityType.field_200748_an, new SimpleMobModel<>("neck", "body", "leg0", "leg1", "leg2", "leg3", "leg4", "leg5", "leg6", "leg7"));
        vanilla(EntityType.field_200797_k, SimpleMobModel.quadruped());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void vanilla(EntityType<?> type, EntityModel<?> model) {
        String key = String.valueOf(EntityType.func_200718_a(type));
        String id = key.substring(key.indexOf(':') + 1);
        field_78729_o.put(type, new SimpleMobRenderer(this, model, new ResourceLocation("minecraft", "textures/entity/" + id + ".png"), 0.5F));
    }

    /** Builds a renderer for every factory in RenderingRegistry not built yet (idempotent). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void loadModRenderers() {
        if (loading) return;
        loading = true;
        try {
            for (Map.Entry<EntityType<?>, IRenderFactory<?>> e : RenderingRegistry.factories().entrySet()) {
                if (!builtFactories.add(e.getValue())) continue;
                EntityRenderer<?> r = ((IRenderFactory) e.getValue()).createRenderFor(this);
                ((RendererMap) field_78729_o).putDirect(e.getKey(), r);
            }
        } finally {
            loading = false;
        }
    }

    /** Player renderers by skin model ("default", "slim"). */
    public Map<String, PlayerRenderer> getSkinMap() { return Collections.unmodifiableMap(skinMap); }

    /** getRenderer: players by their skin model, anything else by its type; null when none. */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends Entity> EntityRenderer<? super T> func_78713_a(T entity) {
        if (entity instanceof AbstractClientPlayerEntity) {
            PlayerRenderer r = skinMap.get(((AbstractClientPlayerEntity) entity).getSkinType());
            return (EntityRenderer<? super T>) (EntityRenderer<?>) (r != null ? r : skinMap.get("default"));
        }
        return (EntityRenderer<? super T>) field_78729_o.get(entity.func_200600_R());
    }

    /** A map that first builds any newly registered mod renderers whenever it is read. */
    private final class RendererMap extends LinkedHashMap<EntityType<?>, EntityRenderer<?>> {
        void putDirect(EntityType<?> k, EntityRenderer<?> v) { super.put(k, v); }
        @Override public EntityRenderer<?> get(Object k) { loadModRenderers(); return super.get(k); }
        @Override public boolean containsKey(Object k) { loadModRenderers(); return super.containsKey(k); }
        @Override public int size() { loadModRenderers(); return super.size(); }
        @Override public Collection<EntityRenderer<?>> values() { loadModRenderers(); return super.values(); }
        @Override public Set<EntityType<?>> keySet() { loadModRenderers(); return super.keySet(); }
        @Override public Set<Map.Entry<EntityType<?>, EntityRenderer<?>>> entrySet() { loadModRenderers(); return super.entrySet(); }
    }
}
