// Stand-in for RotP's stand power implementation (com.github.standobyte.jojo.power.impl.stand.StandPower), written for this add-on.
package com.github.standobyte.jojo.power.impl.stand;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.stand.StandEntityAction;
import com.github.standobyte.jojo.client.ClientStandSync;
import com.github.standobyte.jojo.entity.stand.*;
import com.github.standobyte.jojo.network.PacketManager;
import com.github.standobyte.jojo.power.impl.stand.type.*;

import net.minecraft.entity.*;
import net.minecraft.world.World;

public class StandPower implements IStandPower {
    private final LivingEntity user;
    private StandType<?> type;
    private StandEntity standEntity;

    public StandPower(LivingEntity user) { this.user = user; }

    @Override
    public LivingEntity getUser() { return user; }

    @Override
    public StandType<?> getType() {
        if (user != null && user.field_70170_p != null && user.field_70170_p.field_72995_K) {
            // client: a type synced before this entity existed on the client
            String pending = ClientStandSync.takePending(user.func_145782_y());
            if (pending != null) setType(ClientStandSync.typeByName(pending));
        }
        return type;
    }

    @Override
    public void setType(StandType<?> type) {
        if (this.type != type) unsummon();
        this.type = type;
        if (user != null) PacketManager.sendTypeToTracking(user, type);
    }

    public boolean isActive() { return standEntity != null && !standEntity.field_70128_L; }

    @Override
    public StandEntity summon() {
        if (isActive()) return standEntity;
        StandType<?> standType = getType();
        if (user == null || !(standType instanceof EntityStandType)) return null;
        StandEntityType<?> entityType = ((EntityStandType<?>) standType).getStandEntityType();
        if (entityType == null) return null;
        World world = user.field_70170_p;
        if (world.field_72995_K) {
            // client: take over the twin of the server's stand when there is one
            for (Entity entity : world.entities()) {
                if (entity instanceof StandEntity && !entity.field_70128_L && ((StandEntity) entity).getUserId() == user.func_145782_y()) {
                    standEntity = (StandEntity) entity;
                    standEntity.setUser(user, this);
                    return standEntity;
                }
            }
        }
        StandEntity stand = entityType.func_200721_a(world);
        if (stand == null) return null;
        stand.setUser(user, this);
        stand.placeBesideUser();
        if (world.field_72995_K) world.addEntityDirect(stand);
        else world.func_217376_c(stand);
        standEntity = stand;
        stand.playActionSound(entityType.getSummonSound());
        return stand;
    }

    @Override
    public void unsummon() {
        StandEntity stand = standEntity;
        if (stand == null) return;
        standEntity = null;
        stand.stopTask(null);
        if (!stand.field_70128_L) {
            if (stand.func_200600_R() instanceof StandEntityType) stand.playActionSound(((StandEntityType<?>) stand.func_200600_R()).getUnsummonSound());
            stand.func_70106_y();
        }
    }

    @Override
    public StandEntity getStandManifestation() { return isActive() ? standEntity : null; }

    @Override
    public StandEntityTask runAction(StandEntityAction action, ActionTarget target) {
        StandEntity stand = summon();
        if (stand == null) return null;
        StandEntityTask task = new StandEntityTask(action, target);
        stand.startTask(task);
        stand.placeBesideUser();
        return task;
    }

    @Override
    public void stopHeldAction() {
        StandEntity stand = getStandManifestation();
        if (stand != null && stand.getCurrentTask() != null && stand.getCurrentTask().getAction().isHeldAction()) stand.stopTask(null);
    }
}
