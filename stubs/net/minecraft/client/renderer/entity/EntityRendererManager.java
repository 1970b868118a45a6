// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.entity.EntityRendererManager (SRG names), written for this add-on.
package net.minecraft.client.renderer.entity;

import java.util.*;

import javax.annotation.Nullable;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.model.*;
import net.minecraft.entity.*;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.*;

// Mod renderers are built from RenderingRegistry when the map is read.
public class EntityRendererManager {
    public final Map<EntityType<?>, EntityRenderer<?>> field_78729_o = new RendererMap();
    private final Map<String, PlayerRenderer> skinMap = new LinkedHashMap<>();
    private final Set<Object> builtFactories = Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * Only the listed types get renderers. Each gets a generic model and a texture path built from
     * the type id, where vanilla builds a dedicated renderer class for every entity type.
     */
    public EntityRendererManager() {
        skinMap.put("default", new PlayerRenderer(this, false));
        skinMap.put("slim", new PlayerRenderer(this, true));
        for (EntityType<?> t : new EntityType<?>[] {EntityType.field_200796_j, EntityType.field_200737_ac, EntityType.field_200784_X,
                EntityType.field_200795_i, EntityType.field_200736_ab, EntityType.field_220360_g, EntityType.field_200724_aC,
                EntityType.field_220356_B, EntityType.field_203099_aq, EntityType.BEE, EntityType.LLAMA, EntityType.POLAR_BEAR}) vanilla(t, SimpleMobModel.quadruped());
        vanilla(EntityType.field_200749_ao, new SimpleMobModel<>("body", "tentacle0", "tentacle1", "tentacle2", "tentacle3",
                "tentacle4", "tentacle5", "tentacle6", "tentacle7"));
        vanilla(EntityType.field_200791_e, new SimpleMobModel<>("body", "right_wing", "left_wing"));
        for (EntityType<?> t : new EntityType<?>[] {EntityType.field_200725_aD, EntityType.field_200741_ag, EntityType.field_200763_C,
                EntityType.field_204724_o, EntityType.field_200750_ap, EntityType.field_200759_ay, EntityType.field_200803_q, EntityType.ZOMBIFIED_PIGLIN}) vanilla(t, new BipedModel<>(0.0F));
        vanilla(EntityType.field_200748_an, new SimpleMobModel<>("neck", "body", "leg0", "leg1", "leg2", "leg3", "leg4", "leg5", "leg6", "leg7"));
        vanilla(EntityType.field_200797_k, SimpleMobModel.quadruped());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void vanilla(EntityType<?> type, EntityModel<?> model) {
        field_78729_o.put(type, new SimpleMobRenderer(this, model, new ResourceLocation("minecraft", "textures/entity/" + EntityType.func_200718_a(type).getPath() + ".png")));
    }

    /**
     * A factory object registered for two types is built only for the first type met. Forge calls
     * every registered factory once per entry while loading renderers.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void loadModRenderers() {
        for (Map.Entry<EntityType<?>, IRenderFactory<?>> e : RenderingRegistry.factories().entrySet()) {
            if (builtFactories.add(e.getValue())) field_78729_o.put(e.getKey(), ((IRenderFactory) e.getValue()).createRenderFor(this));
        }
    }

    public Map<String, PlayerRenderer> getSkinMap() { return Collections.unmodifiableMap(skinMap); }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends Entity> EntityRenderer<? super T> func_78713_a(T entity) {
        if (entity instanceof AbstractClientPlayerEntity) {
            return (EntityRenderer<? super T>) (EntityRenderer<?>) skinMap.get(((AbstractClientPlayerEntity) entity).getSkinType());
        }
        return (EntityRenderer<? super T>) field_78729_o.get(entity.func_200600_R());
    }

    private final class RendererMap extends LinkedHashMap<EntityType<?>, EntityRenderer<?>> {
        @Override public EntityRenderer<?> get(Object k) { loadModRenderers(); return super.get(k); }
        @Override public boolean containsKey(Object k) { loadModRenderers(); return super.containsKey(k); }
        @Override public Collection<EntityRenderer<?>> values() { loadModRenderers(); return super.values(); }
        @Override public Set<Map.Entry<EntityType<?>, EntityRenderer<?>>> entrySet() { loadModRenderers(); return super.entrySet(); }
    }
}
