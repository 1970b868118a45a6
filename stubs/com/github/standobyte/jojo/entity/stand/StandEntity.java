// Stand-in for RotP's com.github.standobyte.jojo.entity.stand.StandEntity, written for this add-on.
package com.github.standobyte.jojo.entity.stand;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import com.github.standobyte.jojo.JojoMod;
import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.stand.StandEntityAction;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.HandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

/**
 * A stand's body. Each tick it stays beside its user and runs its current task:
 * on the task's first tick standCanPerform, then (if true) standPerform once;
 * standTickPerform every tick with task.getTick() counting up from 0; a non-held
 * action ends after that first tick, a held one when stopped or at its max duration;
 * onTaskStopped when it ends.
 * The user's id and the server's running task (action name, target id, serial) are synced
 * data, so the client twin of a server stand knows its user and runs the same task on the
 * client world with the client user's power.
 */
public class StandEntity extends LivingEntity {
    /** Default place beside the user when no action asks for another: {left, forward, y}. */
    public static final double[] DEFAULT_OFFSET = { -0.75, -0.75, 0 };

    private static final DataParameter<Integer> USER_ID = EntityDataManager.func_187226_a(StandEntity.class, DataSerializers.field_187192_b);
    private static final DataParameter<String> TASK_ACTION = EntityDataManager.func_187226_a(StandEntity.class, DataSerializers.field_187194_d);
    private static final DataParameter<Integer> TASK_TARGET_ID = EntityDataManager.func_187226_a(StandEntity.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> TASK_SERIAL = EntityDataManager.func_187226_a(StandEntity.class, DataSerializers.field_187192_b);

    private LivingEntity user;
    private IStandPower userPower;
    private StandEntityTask currentTask;
    private boolean currentTaskFromSync;
    private int taskSerial;
    private int lastSyncedSerial;

    public StandEntity(StandEntityType<? extends StandEntity> type, World world) {
        super(type, world);
        func_189654_d(true);
        field_70145_X = true;
    }

    /** Default attributes put for stand entity types (EntityStandRegistryObject.withDefaultStandAttributes). */
    public static AttributeModifierMap.MutableAttribute createDefaultAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 20.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.1D)
                .func_233815_a_(Attributes.field_233823_f_, 1.0D)
                .func_233815_a_(Attributes.field_233820_c_, 1.0D);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        field_70180_af.func_187214_a(USER_ID, -1);
        field_70180_af.func_187214_a(TASK_ACTION, "");
        field_70180_af.func_187214_a(TASK_TARGET_ID, -1);
        field_70180_af.func_187214_a(TASK_SERIAL, 0);
    }

    public void setUser(LivingEntity user, @Nullable IStandPower userPower) {
        this.user = user;
        this.userPower = userPower;
        field_70180_af.func_187227_b(USER_ID, user == null ? -1 : user.func_145782_y());
    }

    public void setUser(LivingEntity user) {
        setUser(user, user == null ? null : IStandPower.getStandPowerOptional(user).orElse(null));
    }

    @Nullable
    public LivingEntity getUser() { return user; }

    /** The user's entity id (synced), -1 if none. */
    public int getUserId() { return field_70180_af.func_187225_a(USER_ID); }

    @Nullable
    public IStandPower getUserPower() { return userPower; }

    @Nullable
    public StandEntityTask getCurrentTask() { return currentTask; }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (user == null && field_70170_p.field_72995_K) {
            Entity synced = field_70170_p.func_73045_a(getUserId());
            if (synced instanceof LivingEntity) {
                setUser((LivingEntity) synced);
            }
        }
        if (user == null) {
            return;
        }
        if (user.field_70128_L) {
            stopTask(null);
            func_70106_y();
            return;
        }
        if (field_70170_p.field_72995_K) {
            followSyncedTask();
        }
        placeBesideUser();
        tickTask();
    }

    /** Puts the stand at the current action's offset from the user, or at the default offset. */
    public void placeBesideUser() {
        if (user == null) return;
        double[] offset = null;
        if (currentTask != null) {
            offset = currentTask.getAction().getOffsetFromUser();
        }
        if (offset == null) {
            offset = DEFAULT_OFFSET;
        }
        float yaw = user.field_70177_z;
        double rad = Math.toRadians(yaw);
        double sin = Math.sin(rad);
        double cos = Math.cos(rad);
        // forward = (-sin, 0, cos), left = (cos, 0, sin)
        double x = user.func_226277_ct_() + offset[1] * -sin + offset[0] * cos;
        double y = user.func_226278_cu_() + offset[2];
        double z = user.func_226281_cx_() + offset[1] * cos + offset[0] * sin;
        func_70107_b(x, y, z);
        field_70177_z = yaw;
        field_70125_A = user.field_70125_A;
        field_70759_as = yaw;
        field_70761_aq = yaw;
    }

    /** Starts a task, ending the current one (which learns the new action). */
    public void startTask(StandEntityTask task) {
        startTask(task, false);
    }

    private void startTask(StandEntityTask task, boolean fromSync) {
        if (currentTask != null) {
            stopTask(task.getAction());
        }
        currentTask = task;
        currentTaskFromSync = fromSync;
        if (!field_70170_p.field_72995_K) {
            ResourceLocation name = task.getAction().getRegistryName();
            Entity target = task.getTarget().getEntity();
            field_70180_af.func_187227_b(TASK_ACTION, name == null ? "" : name.toString());
            field_70180_af.func_187227_b(TASK_TARGET_ID, target == null ? -1 : target.func_145782_y());
            field_70180_af.func_187227_b(TASK_SERIAL, ++taskSerial);
        }
    }

    /** Ends the current task now, if any. */
    public void stopTask(@Nullable StandEntityAction newAction) {
        StandEntityTask task = currentTask;
        if (task == null) return;
        currentTask = null;
        currentTaskFromSync = false;
        task.stopped = true;
        if (!field_70170_p.field_72995_K) {
            field_70180_af.func_187227_b(TASK_ACTION, "");
        }
        task.getAction().stopTask(field_70170_p, this, userPower, task, newAction);
    }

    /** Client: start a copy of a new server task, stop the copy when the server's task ended. */
    private void followSyncedTask() {
        String actionName = field_70180_af.func_187225_a(TASK_ACTION);
        int serial = field_70180_af.func_187225_a(TASK_SERIAL);
        if (actionName.isEmpty()) {
            if (currentTaskFromSync) {
                stopTask(null);
            }
            return;
        }
        if (serial == lastSyncedSerial) return;
        lastSyncedSerial = serial;
        Action<?> action = JojoMod.actions() == null ? null : JojoMod.actions().getValue(new ResourceLocation(actionName));
        if (!(action instanceof StandEntityAction)) return;
        Entity target = field_70170_p.func_73045_a(field_70180_af.func_187225_a(TASK_TARGET_ID));
        startTask(new StandEntityTask((StandEntityAction) action, target == null ? ActionTarget.EMPTY : new ActionTarget(target)), true);
    }

    private void tickTask() {
        StandEntityTask task = currentTask;
        if (task == null || userPower == null) return;
        StandEntityAction action = task.getAction();
        World world = field_70170_p;
        if (task.getTick() == 0) {
            if (!action.standCanPerform(world, this, userPower, task)) {
                stopTask(null);
                return;
            }
            action.standPerform(world, this, userPower, task);
            if (currentTask != task) return;
        }
        action.standTickPerform(world, this, userPower, task);
        if (currentTask != task) return;
        task.nextTick();
        boolean syncedHeld = currentTaskFromSync && action.isHeldAction();
        if (!syncedHeld && (!action.isHeldAction() || task.getTick() >= action.getHoldDurationMax())) {
            stopTask(null);
        }
    }

    /** Plays a sound at the stand on the server. */
    public void playActionSound(@Nullable Supplier<SoundEvent> sound) {
        if (sound != null && !field_70170_p.field_72995_K) {
            SoundEvent event = sound.get();
            if (event != null) {
                field_70170_p.func_184148_a(null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), event,
                        func_184176_by(), 1.0F, 1.0F);
            }
        }
    }

    @Override
    public HandSide func_184591_cq() {
        return HandSide.RIGHT;
    }

    @Override
    public void func_70037_a(CompoundNBT nbt) {}

    @Override
    public void func_213281_b(CompoundNBT nbt) {}
}
