/*
 * Runs on the mod event bus during client setup. It registers renderers for the stand entity type
 * and the two mod entities, creates the KarmaHud, and queues work that attaches a StandModelLayer
 * to existing renderers. Every LivingRenderer in the manager's field_78729_o map gets a layer, in
 * BIPED_MODE when its model is a BipedModel and GENERIC_MODE otherwise. Each player renderer from
 * getSkinMap gets a BIPED_MODE layer as well.
 */
package com.braririx.rotp_civilwar.client;

import com.braririx.rotp_civilwar.client.render.HiddenEntityRenderer;
import com.braririx.rotp_civilwar.client.render.StandRenderer;
import com.braririx.rotp_civilwar.materializedsin.render.MaterializedSinRenderer;
import com.braririx.rotp_civilwar.materializedsin.layer.StandModelLayer;
import com.braririx.rotp_civilwar.registry.ModEntities;
import com.braririx.rotp_civilwar.registry.ModStands;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD, modid = "rotp_civilwar")
public class RenderSetup {

    @SubscribeEvent
    public static void onFMLClientSetup(FMLClientSetupEvent event) {
        RenderingRegistry.registerEntityRenderingHandler(ModStands.civilWarStand.getEntityType(), StandRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.materializedItem.get(), HiddenEntityRenderer::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.materializedSin.get(), MaterializedSinRenderer::new);
        
        // 初始化KarmaHud
        KarmaHud.init(Minecraft.func_71410_x());
        
        // 注册渲染层
        event.enqueueWork(() -> {
            EntityRendererManager renderManager = Minecraft.func_71410_x().func_175598_ae();
            
            // 为所有现有渲染器注册渲染层
            renderManager.field_78729_o.values().forEach(RenderSetup::addLayer);
            
            // 注册双足模式到玩家渲染器
            for (PlayerRenderer playerRenderer : renderManager.getSkinMap().values()) {
                addBipedLayer(playerRenderer, false);
            }
        });
    }
    
    private static void addLayer(EntityRenderer<?> renderer) {
        if (renderer instanceof LivingRenderer) {
            LivingRenderer<?, ?> livingRenderer = (LivingRenderer<?, ?>) renderer;
            // 根据模型类型注册不同的渲染层
            if (livingRenderer.func_217764_d() instanceof BipedModel) {
                // The raw casts drop the wildcard types so that the generic addBipedLayer and
                // func_177094_a accept the renderer.
                addBipedLayer((LivingRenderer) livingRenderer, false);
            }
            else {
                ((LivingRenderer) renderer).func_177094_a(new StandModelLayer<>((LivingRenderer) renderer, StandModelLayer.GENERIC_MODE));
            }
        }
    }
    
    private static <T extends LivingEntity, M extends BipedModel<T>> void addBipedLayer(
            LivingRenderer<T, M> playerRenderer, boolean slim) {
        playerRenderer.func_177094_a(new StandModelLayer<>(playerRenderer, StandModelLayer.BIPED_MODE));
    }
}
