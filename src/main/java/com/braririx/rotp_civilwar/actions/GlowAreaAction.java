/*
 * On the client of the stand's user, makes living entities and soul entities around the stand glow
 * in the power's UI color, with a radius that widens as the stand task runs. standTickPerform
 * holds all the logic and rebuilds its entity list from scratch on every tick, then sets or resets
 * each entity's client-side glow through the EntityUtil capability.
 */
package com.braririx.rotp_civilwar.actions;

import com.github.standobyte.jojo.action.stand.StandEntityAction;
import com.github.standobyte.jojo.capability.entity.EntityUtilCapProvider;
import com.github.standobyte.jojo.client.ClientUtil;
import com.github.standobyte.jojo.client.ui.actionshud.ActionsOverlayGui;
import com.github.standobyte.jojo.entity.SoulEntity;
import com.github.standobyte.jojo.entity.stand.StandEntity;
import com.github.standobyte.jojo.entity.stand.StandEntityTask;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.github.standobyte.jojo.util.mc.MCUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class GlowAreaAction extends StandEntityAction {
    /**
     * A plain Object whose reference alone serves as the glow marker; it carries no data.
     */
    public static final Object glowMarker = new Object();

    public GlowAreaAction(StandEntityAction.Builder builder) {
        super(builder);
    }

    public void standTickPerform(World world, StandEntity standEntity, IStandPower power, StandEntityTask task) {
        int ticks = task.getTick();
        // Work happens only on the client and only for the client player's own stand, so the
        // server and other players' stands change nothing here.
        if (world.func_201670_d() && power.getUser() == ClientUtil.getClientPlayer()) {
        double maxRange = 32.0d;
        // The radius grows one block per task tick and caps at 32: tick 10 gives 10 blocks, tick
        // 50 gives 32.
        double glowRange = Math.min(ticks, maxRange);
        
        List<Entity> nearbyEntities = new ArrayList<>();
        // The user is filtered out of the living list, while soul entities are gathered with no
        // filter.
        nearbyEntities.addAll(MCUtil.entitiesAround(LivingEntity.class, standEntity, glowRange, false, e -> e != power.getUser()));
        nearbyEntities.addAll(MCUtil.entitiesAround(SoulEntity.class, standEntity, glowRange, false, null));
        
        nearbyEntities.forEach(entity -> {
            entity.getCapability(EntityUtilCapProvider.CAPABILITY).ifPresent(util -> {
                if (entity instanceof LivingEntity && ((LivingEntity) entity).func_233643_dh_()) {
                    util.resetClGlowingColor();
                } else {
                    // Stand entities get a null marker and every other entity gets glowMarker.
                    util.setClGlowingColor(OptionalInt.of(ActionsOverlayGui.getPowerUiColor(power)), 80, entity instanceof StandEntity ? null : glowMarker);
                }
            });
        });
        }
    }

}
