/*
 * Draws a semi-transparent second pass of a summoned entity's parent model, textured either with
 * one of seven bundled sin textures or with a player's skin. The parent renderer calls the
 * overridden layer hook each frame, which forwards to renderLayer; that method picks a texture
 * through getTexture and redraws the parent model at alpha 0.6. Both texture maps are static and
 * shared by every instance of this layer. The bundled map is filled lazily on first use, and a
 * player skin is kept by its UUID string only once it differs from that UUID's default skin.
 */
package com.braririx.rotp_civilwar.materializedsin.layer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.braririx.rotp_civilwar.entity.SummonedMobEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;

public class MaterializedSinLayer<T extends SummonedMobEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {
    /**
     * Empty until the first getSinTexture call, then holds keys 0 to 6 for sin1.png to sin7.png.
     */
    private static final Map<Integer, ResourceLocation> sinTextures = new HashMap<>();
    private static final int sinTextureCount = 7;
    
    /**
     * Keyed by the raw UUID string the entity reports, and holds only skins that differ from the
     * default skin for that UUID.
     */
    private static final Map<String, ResourceLocation> skinTextures = new HashMap<>();
    
    public MaterializedSinLayer(LivingRenderer<T, M> renderer) {
        super(renderer);
    }
    
    public void renderLayer(MatrixStack matrixStack, IRenderTypeBuffer buffer, int light, T sin, 
                           float limbSwing, float limbSwingAmount, float ageInTicks, 
                           float netHeadYaw, float headPitch, float scale) {
        // Nothing is drawn for this layer while func_82150_aj is true for the summon.
        if (sin.func_82150_aj()) return;
        
        // Translucent overlay with the sin's texture
        ResourceLocation texture = this.getTexture(sin);
        IVertexBuilder vertexBuilder = buffer.getBuffer(RenderType.func_228644_e_(texture));
        
        // Redraws the parent renderer's own model with the chosen texture; the three tint channels
        // stay at 1.0, so only the 0.6 alpha changes the look.
        M model = this.func_215332_c();
        model.func_225598_a_(matrixStack, vertexBuilder, light, OverlayTexture.field_229196_a_, 
                           1.0F, 1.0F, 1.0F, 0.6F); // Semi-transparent
    }
    
    /**
     * Summons flagged to use the default skin get their index into the bundled set; any other
     * summon resolves a player skin from its stored UUID string.
     */
    private ResourceLocation getTexture(SummonedMobEntity sin) {
        if (sin.isUseDefaultSkin()) {
            return getSinTexture(sin.getDefaultSkinIndex());
        } else {
            return getSkinTexture(sin.getSkinUuid());
        }
    }
    
    private ResourceLocation getSinTexture(int index) {
        if (sinTextures.isEmpty()) {
            for (int i = 0; i < sinTextureCount; i++) {
                sinTextures.put(i, new ResourceLocation("rotp_civilwar", 
                    "textures/entity/materializedsin/sin" + (i + 1) + ".png"));
            }
        }
        
        // Out-of-range indexes are clamped so the lookup always hits, e.g. -3 becomes 0 (sin1.png)
        // and 9 becomes 6 (sin7.png).
        index = Math.max(0, Math.min(index, sinTextureCount - 1));
        return sinTextures.get(index);
    }
    
    private ResourceLocation getSkinTexture(String uuidString) {
        // Null or empty input falls back to the first bundled texture; malformed input does the
        // same through the catch below.
        if (uuidString == null || uuidString.isEmpty()) {
            return getSinTexture(0);
        }
        
        if (skinTextures.containsKey(uuidString)) {
            return skinTextures.get(uuidString);
        }
        
        try {
            UUID uuid = UUID.fromString(uuidString);
            
            // Only players in the current client world are searched; with no world loaded, the
            // UUID-derived default skin is returned.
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
            
            // Not cached, so the owner's skin shows once they are in the client world.
            return DefaultPlayerSkin.func_177334_a(uuid);
            
        } catch (IllegalArgumentException e) {
            // UUID.fromString throws IllegalArgumentException on malformed text such as "abc",
            // which ends here with sin1.png.
            return getSinTexture(0);
        }
    }
    
    /**
     * Hook the parent renderer calls each frame; it passes every argument unchanged to
     * renderLayer.
     */
    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int light, T sin, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.renderLayer(matrixStack, buffer, light, sin, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
    }
}
