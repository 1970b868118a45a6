// Stand-in for RotP's stand power implementation (com.github.standobyte.jojo.power.impl.stand.StandPower), written for this add-on.
package com.github.standobyte.jojo.power.impl.stand;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.stand.StandEntityAction;
import com.github.standobyte.jojo.entity.stand.StandEntity;
import com.github.standobyte.jojo.entity.stand.StandEntityTask;
import com.github.standobyte.jojo.entity.stand.StandEntityType;
import com.github.standobyte.jojo.network.PacketManager;
import com.github.standobyte.jojo.power.impl.stand.type.EntityStandType;
import com.github.standobyte.jojo.power.impl.stand.type.StandType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public class StandPower implements IStandPower {
    private final LivingEntity user;
    private StandType<?> type;
    private StandEntity standEntity;

    public StandPower(@Nullable LivingEntity user) {
        this.user = user;
    }

    @Override
    public LivingEntity getUser() { return user; }

    @Override
    public StandType<?> getType() {
        if (user != null && user.field_70170_p != null && user.field_70170_p.field_72995_K) {
            // client side: a type synced before this entity existed on the client
            String pending = com.github.standobyte.jojo.client.ClientStandSync.takePending(user.func_145782_y());
            if (pending != null) {
                setType(com.github.standobyte.jojo.client.ClientStandSync.typeByName(pending));
            }
        }
        return type;
    }

    /** Gives the stand; on the server the type is synced to the clients (PacketManager). */
    @Override
    public void setType(@Nullable StandType<?> type) {
        if (this.type != type) {
            unsummon();
        }
        this.type = type;
        if (user != null) {
            PacketManager.sendTypeToTracking(user, type);
        }
    }

    @Override
    public boolean isActive() {
        return standEntity != null && !standEntity.field_70128_L;
    }

    @Override
    @Nullable
    public StandEntity summon() {
        if (isActive()) return standEntity;
        StandType<?> standType = getType();
        if (user == null || !(standType instanceof EntityStandType)) return null;
        StandEntityType<?> entityType = ((EntityStandType<?>) standType).getStandEntityType();
        if (entityType == null) return null;
        World world = user.field_70170_p;
        if (world.field_72995_K) {
            // client side: take over the twin of the server's stand when there is one
            for (Entity entity : world.entities()) {
                if (entity instanceof StandEntity && !entity.field_70128_L
                        && ((StandEntity) entity).getUserId() == user.func_145782_y()) {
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
        if (world.field_72995_K) {
            world.addEntityDirect(stand);
        } else {
            world.func_217376_c(stand);
        }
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
            Supplier<SoundEvent> sound = stand.func_200600_R() instanceof StandEntityType
                    ? ((StandEntityType<?>) stand.func_200600_R()).getUnsummonSound() : null;
            stand.playActionSound(sound);
            stand.func_70106_y();
        }
    }

    @Override
    @Nullable
    public StandEntity getStandManifestation() {
        return isActive() ? standEntity : null;
    }

    @Override
    @Nullable
    public StandEntity getStandEntity() {
        return getStandManifestation();
    }

    @Override
    @Nullable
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
        if (stand != null && stand.getCurrentTask() != null && stand.getCurrentTask().getAction().isHeldAction()) {
            stand.stopTask(null);
        }
    }

    @Override
    public String toString() {
        return "StandPower{user=" + user + ", type=" + type + "}";
    }
}
