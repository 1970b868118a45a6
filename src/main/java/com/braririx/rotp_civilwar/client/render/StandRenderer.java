/*
 * Renders FlaggedStandEntity through the shared stand entity renderer. It supplies a
 * CivilWarStandModel registered in StandModelRegistry under rotp_civilwar:civil_war_stand,
 * together with the matching texture under textures/entity/stand. registerModel is called each
 * time this constructor runs.
 */
package com.braririx.rotp_civilwar.client.render;

import com.github.standobyte.jojo.client.render.entity.model.stand.StandEntityModel;
import com.github.standobyte.jojo.client.render.entity.model.stand.StandModelRegistry;
import com.github.standobyte.jojo.client.render.entity.renderer.stand.StandEntityRenderer;
import com.braririx.rotp_civilwar.entity.FlaggedStandEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class StandRenderer extends StandEntityRenderer<FlaggedStandEntity, StandEntityModel<FlaggedStandEntity>> {
    public StandRenderer(EntityRendererManager renderManager) {
        super(
                renderManager,
                StandModelRegistry.registerModel(new ResourceLocation("rotp_civilwar", "civil_war_stand"), CivilWarStandModel::new),
                new ResourceLocation("rotp_civilwar", "textures/entity/stand/civil_war_stand.png"),
                0
        );
    }
}
