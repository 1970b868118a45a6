/*
 * Renders summoned entities in one of three ways, tried in order: as a fresh instance of a
 * recorded entity type, as a disguise picked from registered mob types for about a quarter of
 * summons, or as a player-shaped body with a translucent layer on top. The overridden render hook
 * routes into renderSin. That method builds or reuses a mock entity per summon id, copies the
 * summon's position and angles onto it, and hands it to that type's own renderer. Mocks live in a
 * per-renderer map pruned on every render, while textures, resolved skins and the disguise
 * candidate list are static and shared.
 */
package com.braririx.rotp_civilwar.materializedsin.render;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.braririx.rotp_civilwar.materializedsin.layer.MaterializedSinLayer;
import com.braririx.rotp_civilwar.entity.SummonedMobEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MaterializedSinRenderer extends MobRenderer<SummonedMobEntity, PlayerModel<SummonedMobEntity>> {
    private static final Map<Integer, ResourceLocation> sinTextures = new HashMap<>();
    private static final int sinTextureCount = 7; // sin1.png to sin7.png
    
    /**
     * Shared by all renderer instances; clearSkinTextures empties it.
     */
    private static final Map<String, ResourceLocation> skinTextures = new HashMap<>();
    /**
     * Keyed by numeric entity id, not UUID; each render drops the mocks of summons that have left
     * the rendered world, and those of any other world.
     */
    private final Map<Integer, LivingEntity> entityCache = new HashMap<>();
    /**
     * Built once on the first disguise pick and then reused; registry iteration order decides
     * which index each UUID hash lands on.
     */
    private static final List<EntityType<? extends LivingEntity>> candidateEntityTypes = new ArrayList<>();
    
    static {
        // Filled eagerly when the class loads, so getSinTexture here needs no emptiness check.
        for (int i = 0; i < sinTextureCount; i++) {
            sinTextures.put(i, new ResourceLocation("rotp_civilwar", "textures/entity/materializedsin/sin" + (i + 1) + ".png"));
        }
    }
    
    @SuppressWarnings("unchecked")
    private static void collectCandidateEntityTypes() {
        // The emptiness guard makes the scan run once; if no type qualifies, the list stays empty
        // and the scan repeats on every later call.
        if (!candidateEntityTypes.isEmpty()) return;
        for (EntityType<?> type : ForgeRegistries.ENTITIES) {
            if (type == null) continue;
            // Exclude a few entity types
            if (type == EntityType.field_200729_aH) continue;
            if (type == EntityType.field_200802_p) continue;
            if (type == EntityType.field_200760_az) continue;
            if (type == EntityType.field_200789_c) continue;
            // Only mobs of these classifications are candidates
            EntityClassification cls = type.func_220339_d();
            if (cls == EntityClassification.MONSTER || cls == EntityClassification.CREATURE || cls == EntityClassification.AMBIENT
                    || cls == EntityClassification.WATER_CREATURE || cls == EntityClassification.WATER_AMBIENT) {
                candidateEntityTypes.add((EntityType<? extends LivingEntity>) type);
            }
        }
    }
    
    public MaterializedSinRenderer(EntityRendererManager renderManager) {
        // The player-shaped model backs the fallback path; 0.5F is the shadow size passed to
        // MobRenderer.
        super(renderManager, new PlayerModel<>(0.0F, false), 0.5F);
        // Adds the translucent layer that draws over the fallback humanoid body.
        this.func_177094_a(new MaterializedSinLayer<>(this));
    }
    
    public void renderSin(SummonedMobEntity sin, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int light) {
        // Pruning runs first on every render: an entry is dropped when its mock belongs to a
        // different world than this summon, or when its id key no longer resolves through
        // func_73045_a in this summon's world.
        entityCache.entrySet().removeIf(e -> e.getValue().field_70170_p != sin.field_70170_p || sin.field_70170_p.func_73045_a(e.getKey()) == null);
        // If the summon is using a recorded mob, render that entity instead of the player-like model
        if (sin.isUseRecordedMob()) {
            // A recorded mob takes priority; if its type can't be built, control falls through to
            // the disguise check and then to the humanoid body.
            LivingEntity mockEntity = createEntityFromLocation(sin);
            if (mockEntity != null) {
                copyPose(sin, mockEntity);
                EntityRenderer<? super LivingEntity> entityRenderer = this.field_76990_c.func_78713_a(mockEntity);
                // The push, with the pop inside finally, keeps the matrix stack balanced even when
                // the delegated renderer throws.
                matrixStack.func_227860_a_();
            try {
                entityRenderer.func_225623_a_(mockEntity, entityYaw, partialTicks, matrixStack, buffer, light);
            } finally {
                matrixStack.func_227865_b_();
            }
                // Returning here skips the humanoid body, so the summon is drawn only once.
                return;
            }
        }

        // Otherwise, some summons show the body of another entity type
        if (shouldMaterialize(sin)) {
            // The disguise stays stable per summon: the type comes from the UUID hash, and the
            // mock is then cached by entity id.
            LivingEntity mockEntity = createRandomEntity(sin);
            if (mockEntity != null) {
                copyPose(sin, mockEntity);
                EntityRenderer<? super LivingEntity> entityRenderer = this.field_76990_c.func_78713_a(mockEntity);
                matrixStack.func_227860_a_();
            try {
                entityRenderer.func_225623_a_(mockEntity, entityYaw, partialTicks, matrixStack, buffer, light);
            } finally {
                matrixStack.func_227865_b_();
            }
                return;
            }
        }
        
        // Fallback: render the humanoid body
        PlayerModel<SummonedMobEntity> model = this.func_217764_d();
        // The model belongs to this renderer and is reused for every summon, so both arm poses are
        // reset to EMPTY each frame before the arm on the side named by func_184591_cq switches to
        // ITEM while field_82175_bq is set.
        model.field_217112_c = sin.func_70678_g(partialTicks);
        model.field_187076_m = BipedModel.ArmPose.EMPTY;
        model.field_187075_l = BipedModel.ArmPose.EMPTY;
        
        if (sin.field_82175_bq && sin.func_184591_cq() == HandSide.RIGHT) {
            model.field_187076_m = BipedModel.ArmPose.ITEM;
        } else if (sin.field_82175_bq && sin.func_184591_cq() == HandSide.LEFT) {
            model.field_187075_l = BipedModel.ArmPose.ITEM;
        }
        
        model.field_217113_d = sin.func_184218_aH();
        model.field_217114_e = sin.func_70631_g_();
        model.field_228270_o_ = sin.func_213453_ef();
        
        // Calls the parent class's render, not the override, so control does not loop back into
        // renderSin; the parent also runs the added layer.
        super.func_225623_a_(sin, entityYaw, partialTicks, matrixStack, buffer, light);
    }
    
    /**
     * Same selection as the layer's: the default-skin flag chooses a bundled index, otherwise a
     * player skin is resolved from the UUID string.
     */
    public ResourceLocation getTexture(SummonedMobEntity sin) {
        if (sin.isUseDefaultSkin()) {
            return getSinTexture(sin.getDefaultSkinIndex());
        } else {
            return getSkinTexture(sin.getSkinUuid());
        }
    }
    
    public RenderType getRenderType(SummonedMobEntity sin, boolean normal, boolean renderAlpha, boolean stackTrace) {
        return null; // No body render type
    }
    
    private ResourceLocation getSinTexture(int index) {
        // Clamps into 0 to 6, e.g. an index of 12 yields sin7.png and -1 yields sin1.png.
        index = Math.max(0, Math.min(index, sinTextureCount - 1));
        return sinTextures.get(index);
    }
    
    /**
     * Downloaded skins are memoized by the raw string; the default-skin fallback is not, so a
     * player who joins later gets their own skin.
     */
    private ResourceLocation getSkinTexture(String uuidString) {
        // Null or empty input falls back to sin1.png; malformed UUID text reaches the same result
        // through the catch below.
        if (uuidString == null || uuidString.isEmpty()) {
            return getSinTexture(0);
        }
        
        if (skinTextures.containsKey(uuidString)) {
            return skinTextures.get(uuidString);
        }
        
        try {
            UUID uuid = UUID.fromString(uuidString);
            
            // Only players in the current client world are searched for a matching UUID.
            if (Minecraft.func_71410_x().field_71441_e != null) {
                for (PlayerEntity player : Minecraft.func_71410_x().field_71441_e.func_217369_A()) {
                    if (player.func_110124_au().equals(uuid) && player instanceof AbstractClientPlayerEntity) {
                        ResourceLocation skinLocation = ((AbstractClientPlayerEntity) player).func_110306_p();
                        // A skin not yet downloaded shows as the default one and is not cached.
                        if (!skinLocation.equals(DefaultPlayerSkin.func_177334_a(uuid))) {
                            skinTextures.put(uuidString, skinLocation);
                        }
                        return skinLocation;
                    }
                }
            }
            
            // When the player isn't loaded, the default skin is derived from the UUID, so the same
            // UUID always gets the same default skin; it is not cached, so the player's own skin
            // shows once they are loaded.
            return DefaultPlayerSkin.func_177334_a(uuid);
            
        } catch (IllegalArgumentException e) {
            // UUID.fromString throws IllegalArgumentException on malformed text, which ends here
            // with sin1.png.
            return getSinTexture(0);
        }
    }
    
    /**
     * Empties the shared skin cache, so every UUID string is looked up again on its next render.
     */
    public static void clearSkinTextures() {
        skinTextures.clear();
    }
    
    // Decide whether this summon shows a materialized entity (deterministic by UUID)
    private boolean shouldMaterialize(SummonedMobEntity sin) {
        // Roughly 25% of summons show a materialized disguise
        return Math.abs(sin.func_110124_au().hashCode()) % 4 == 0;
    }

    // Pick an eligible entity type (deterministic by UUID)
    private EntityType<? extends LivingEntity> pickEntityType(LivingEntity seed) {
        // Fills the candidate list on the first call only.
        collectCandidateEntityTypes();
        // No candidates means null, which makes createRandomEntity return null and lets the
        // humanoid body render instead.
        if (candidateEntityTypes.isEmpty()) return null;
        // Uses the same UUID hash reduced by the candidate count, e.g. with 120 candidates a hash
        // of 250 picks index 10.
        int idx = Math.abs(seed.func_110124_au().hashCode()) % candidateEntityTypes.size();
        return candidateEntityTypes.get(idx);
    }

    // Whether the entity's type is a creature, ambient or water creature
    private boolean isCreatureClassification(LivingEntity entity) {
        // Unlike the candidate filter, MONSTER and WATER_AMBIENT give false here.
        EntityClassification cls = entity.func_200600_R().func_220339_d();
        return cls == EntityClassification.CREATURE || cls == EntityClassification.AMBIENT || cls == EntityClassification.WATER_CREATURE;
    }
    
    private LivingEntity createEntityFromLocation(SummonedMobEntity sin) {
        // Keyed by numeric id, so a mock persists across frames until pruning in renderSin drops
        // it; once cached, it is reused without reading the recorded type again.
        int id = sin.func_145782_y();
        LivingEntity cached = entityCache.get(id);
        if (cached != null) return cached;
        
        ResourceLocation entityKey = sin.getRecordedMobType();
        if (entityKey == null) return null;
        // An id that matches no registered type gives an empty Optional, and the method then
        // returns null.
        Optional<EntityType<?>> opt = EntityType.func_220327_a(entityKey.toString());
        if (!opt.isPresent()) return null;
        EntityType<?> type = opt.get();
        
        // Built in the summon's world; a non-living result is never cached, so the next frame
        // tries to build it again.
        Entity created = type.func_200721_a(sin.field_70170_p);
        if (created instanceof LivingEntity) {
            LivingEntity mock = (LivingEntity) created;
            resetEntityState(mock);
            entityCache.put(id, mock);
            return mock;
        }
        return null;
    }
    
    private LivingEntity createRandomEntity(SummonedMobEntity sin) {
        int id = sin.func_145782_y();
        LivingEntity cached = entityCache.get(id);
        if (cached != null) return cached;
        
        EntityType<? extends LivingEntity> type = pickEntityType(sin);
        if (type == null) return null;
        // A null result is not cached, so the next frame picks and builds again.
        LivingEntity created = type.func_200721_a(sin.field_70170_p);
        if (created != null) {
            resetEntityState(created);
            entityCache.put(id, created);
            return created;
        }
        return null;
    }
    
    /**
     * Prepares a freshly built mock once, before it is cached: ageable mocks get func_70873_a(0),
     * zombies get func_82227_f(false), and every mock gets func_204711_a(false) and the STANDING
     * pose.
     */
    private void resetEntityState(LivingEntity entity) {
        if (entity instanceof AgeableEntity) {
            ((AgeableEntity) entity).func_70873_a(0);
        }
        if (entity instanceof ZombieEntity) {
            ((ZombieEntity) entity).func_82227_f(false);
        }
        entity.func_204711_a(false);
        entity.func_213301_b(Pose.STANDING);
    }
    
    private void copyPose(LivingEntity source, LivingEntity target) {
        // func_82149_j(source) runs first, then the angle, tick and limb fields are copied one by
        // one; the two fields set to 0.0F are zeroed on every copy rather than taken from the
        // summon.
        target.func_82149_j(source);
        target.field_70761_aq = source.field_70761_aq;
        target.field_70760_ar = source.field_70760_ar;
        target.field_70759_as = source.field_70759_as;
        target.field_70758_at = source.field_70758_at;
        target.field_70177_z = source.field_70177_z;
        target.field_70126_B = source.field_70126_B;
        target.field_70125_A = 0.0F;
        target.field_70127_C = 0.0F;
        target.field_70173_aa = source.field_70173_aa;
        target.field_184619_aG = source.field_184619_aG;
        target.field_70721_aZ = source.field_70721_aZ;
        target.field_184618_aE = source.field_184618_aE;
    }
    
    // Render the mock entity as translucent overlay on top of player body
    private boolean renderOverlay(LivingEntity mock, MatrixStack matrixStack, IRenderTypeBuffer buffer, int light, float partialTicks) {
        // Returns false and draws nothing when the mock's renderer is not a LivingRenderer or its
        // model field can't be read.
        EntityRenderer<? super LivingEntity> renderer = this.field_76990_c.func_78713_a(mock);
        if (!(renderer instanceof LivingRenderer)) {
            return false;
        }
        @SuppressWarnings("unchecked")
        EntityModel<LivingEntity> mobModel = (EntityModel<LivingEntity>) getRendererModel((LivingRenderer<?, ?>) renderer);
        if (mobModel == null) {
            return false;
        }
        // Use translucent render type for overlay and render without extra scaling/offset
        IVertexBuilder vb = buffer.getBuffer(RenderType.func_228644_e_(renderer.func_110775_a(mock)));
        // Ensure model state matches current mock
        mobModel.func_212843_a_(mock, 0.0F, 0.0F, partialTicks);
        // Animates with zero limb swing and an age of field_70173_aa plus partialTicks, e.g. 40
        // ticks at 0.25 gives 40.25.
        mobModel.func_225597_a_(mock, 0.0F, 0.0F, mock.field_70173_aa + partialTicks, mock.field_70759_as, mock.field_70125_A);
        // Drawn with the same white tint and 0.6 alpha as the sin layer.
        mobModel.func_225598_a_(matrixStack, vb, light, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 0.6F);
        return true;
    }
    
    // Utility to access private field 'model' on LivingRenderer
    @SuppressWarnings("unchecked")
    private static EntityModel<?> getRendererModel(LivingRenderer<?, ?> renderer) {
        try {
            // Reads the field named "model" reflectively; any Throwable, such as a missing field
            // or denied access, turns into null.
            java.lang.reflect.Field f = LivingRenderer.class.getDeclaredField("model");
            f.setAccessible(true);
            return (EntityModel<?>) f.get(renderer);
        } catch (Throwable t) {
            return null;
        }
    }
    
    /**
     * Render hook the entity render system calls; it forwards everything to renderSin.
     */
    @Override
    public void func_225623_a_(SummonedMobEntity sin, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int light) {
        this.renderSin(sin, entityYaw, partialTicks, matrixStack, buffer, light);
    }
    
    @Override
    public RenderType func_230496_a_(SummonedMobEntity sin, boolean normal, boolean renderAlpha, boolean stackTrace) {
        return this.getRenderType(sin, normal, renderAlpha, stackTrace);
    }
    
    /**
     * The texture query forwards to getTexture, so the body texture follows the same skin
     * selection as the layer.
     */
    @Override
    public ResourceLocation func_110775_a(SummonedMobEntity sin) {
        return this.getTexture(sin);
    }
}
