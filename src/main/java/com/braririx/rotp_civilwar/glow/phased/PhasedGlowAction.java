/*
 * On the client of the stand's user, marks nearby living entities and the user in red and
 * registers them with KarmaHud while the stand task runs, then cleans up when the task stops. Each
 * tick sets a static glowing flag, widens the radius, and either glows an entity and adds it to
 * the HUD or resets it and removes it. onTaskStopped clears the flag, resets glow in a full
 * 32-block radius, removes the user from the HUD and turns off own-karma display.
 */
package com.braririx.rotp_civilwar.glow.phased;

import com.github.standobyte.jojo.action.ActionConditionResult;
import com.github.standobyte.jojo.action.stand.IStandPhasedAction;
import com.github.standobyte.jojo.action.stand.StandEntityAction;
import com.github.standobyte.jojo.capability.entity.EntityUtilCapProvider;
import com.github.standobyte.jojo.client.ClientUtil;
import com.github.standobyte.jojo.entity.stand.StandEntity;
import com.github.standobyte.jojo.entity.stand.StandEntityTask;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.github.standobyte.jojo.util.mc.MCUtil;
import com.braririx.rotp_civilwar.client.KarmaHud;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class PhasedGlowAction extends StandEntityAction implements IStandPhasedAction {
    public static final Object glowMarker = new Object();
    /**
     * The flag is static, so every instance shares it.
     */
    private static boolean glowing = false;
    
    /**
     * The argument is not used; every player gets the same shared flag.
     */
    public static boolean isGlowing(PlayerEntity player) {
        return glowing;
    }

    public PhasedGlowAction(StandEntityAction.Builder builder) {
        super(builder);
    }

    @Override
    public void standTickPerform(World world, StandEntity standEntity, IStandPower power, StandEntityTask task) {
        int ticks = task.getTick();
        // Only the client player's own stand runs this; elsewhere the tick does nothing, and the
        // flag stays as it was.
        if (world.func_201670_d() && power.getUser() == ClientUtil.getClientPlayer()) {
        glowing = true;
        double maxRange = 32.0d;
        // The radius grows one block per tick up to 32: tick 5 scans 5 blocks.
        double glowRange = Math.min(ticks, maxRange);

        List<Entity> nearbyEntities = new ArrayList<>();
        // The user and stand entities are kept out of this list; the user is handled separately
        // below.
        nearbyEntities.addAll(MCUtil.entitiesAround(LivingEntity.class, standEntity, glowRange, false, e -> e != power.getUser() && !(e instanceof StandEntity)));

        nearbyEntities.forEach(entity -> {
            entity.getCapability(EntityUtilCapProvider.CAPABILITY).ifPresent(util -> {
                // When func_233643_dh_ is true, the entity loses its glow and leaves the HUD
                // instead of being added.
                if (entity instanceof LivingEntity && ((LivingEntity) entity).func_233643_dh_()) {
                    util.resetClGlowingColor();
                    if (world.func_201670_d()) {
                        KarmaHud karmaHud = KarmaHud.getInstance();
                        if (karmaHud != null) {
                            karmaHud.removeEntity(entity);
                        }
                    }
                } else {
                    // 0xFF0000 is pure red in RGB, and this glow uses the class's own marker.
                    util.setClGlowingColor(OptionalInt.of(0xFF0000), 80, glowMarker);
                    if (world.func_201670_d()) {
                        KarmaHud karmaHud = KarmaHud.getInstance();
                        if (karmaHud != null) {
                            karmaHud.addEntity(entity);
                            // Own-karma display switches on only once a HUD exists and at least
                            // one other entity has been added.
                            KarmaHud.setShowOwnKarma(true);
                        }
                    }
                }
            });
        });
        
        // Also add the stand user's own entity to the HUD
        if (power.getUser() != null) {
            // The user glows red and is added to the HUD every tick, even when nothing else is in
            // range.
            power.getUser().getCapability(EntityUtilCapProvider.CAPABILITY).ifPresent(util -> {
                util.setClGlowingColor(OptionalInt.of(0xFF0000), 80, glowMarker);
                if (world.func_201670_d()) {
                    KarmaHud karmaHud = KarmaHud.getInstance();
                    if (karmaHud != null) {
                        karmaHud.addEntity(power.getUser());
                    }
                }
            });
        }
        }
    }
    
    @Override
    public void standPerform(World world, StandEntity standEntity, IStandPower power, StandEntityTask task) {
    }
    
    @Override
    protected void onTaskStopped(World world, StandEntity standEntity, IStandPower power, StandEntityTask task, StandEntityAction newAction) {
        if (world.func_201670_d() && power.getUser() == ClientUtil.getClientPlayer()) {
        glowing = false;
        
        // Clean up glow for nearby entities
        List<Entity> nearbyEntities = new ArrayList<>();
        // Cleanup always scans the full 32 blocks with no filter, so entities that were reached at
        // any radius are reset, including the user if within range.
        nearbyEntities.addAll(MCUtil.entitiesAround(LivingEntity.class, standEntity, 32.0d, false, null));
        nearbyEntities.forEach(entity -> {
            entity.getCapability(EntityUtilCapProvider.CAPABILITY).ifPresent(util -> {
                util.resetClGlowingColor();
            });
        });
        
        // Remove the user from the HUD when action stops
        KarmaHud karmaHud = KarmaHud.getInstance();
        if (karmaHud != null) {
            // Only the user's own HUD entry is removed here.
            karmaHud.removeEntity(power.getUser());
        }
        // Reset show own karma flag
        KarmaHud.setShowOwnKarma(false);
        }
    }
    
    @Override
    public boolean greenSelection(IStandPower standPower, ActionConditionResult result) {
        return true;
    }
}
