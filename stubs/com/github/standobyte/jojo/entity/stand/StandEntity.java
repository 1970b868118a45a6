// Stand-in for RotP's com.github.standobyte.jojo.entity.stand.StandEntity, written for this add-on.
package com.github.standobyte.jojo.entity.stand;

import java.util.function.Supplier;

import com.github.standobyte.jojo.JojoMod;
import com.github.standobyte.jojo.action.*;
import com.github.standobyte.jojo.action.stand.StandEntityAction;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;

import net.minecraft.entity.*;
import net.minecraft.entity.ai.attributes.*;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.*;
import net.minecraft.util.*;
import net.minecraft.world.World;

// user id and the server's task are synced so the client twin runs the task too
public class StandEntity extends LivingEntity {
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

    public void setUser(LivingEntity user, IStandPower userPower) {
        this.user = user;
        this.userPower = userPower;
        field_70180_af.func_187227_b(USER_ID, user == null ? -1 : user.func_145782_y());
    }

    public int getUserId() { return field_70180_af.func_187225_a(USER_ID); }
    public StandEntityTask getCurrentTask() { return currentTask; }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        boolean client = field_70170_p.field_72995_K;
        Entity synced = user == null && client ? field_70170_p.func_73045_a(getUserId()) : null;
        if (synced instanceof LivingEntity) setUser((LivingEntity) synced, IStandPower.getStandPowerOptional((LivingEntity) synced).orElse(null));
        if (user == null) return;
        if (user.field_70128_L) {
            stopTask(null);
            func_70106_y();
            return;
        }
        if (client) followSyncedTask();
        placeBesideUser();
        tickTask();
    }

    public void placeBesideUser() {
        if (user == null) return;
        double[] offset = currentTask != null ? currentTask.getAction().getOffsetFromUser() : null;
        if (offset == null) offset = new double[] { -0.75, -0.75, 0 };
        float yaw = user.field_70177_z;
        double sin = Math.sin(Math.toRadians(yaw)), cos = Math.cos(Math.toRadians(yaw));
        func_70107_b(user.func_226277_ct_() - offset[1] * sin + offset[0] * cos, user.func_226278_cu_() + offset[2],
                user.func_226281_cx_() + offset[1] * cos + offset[0] * sin);
        field_70177_z = field_70759_as = field_70761_aq = yaw;
        field_70125_A = user.field_70125_A;
    }

    public void startTask(StandEntityTask task) {
        if (currentTask != null) stopTask(task.getAction());
        currentTask = task;
        currentTaskFromSync = false;
        if (!field_70170_p.field_72995_K) {
            ResourceLocation name = task.getAction().getRegistryName();
            Entity target = task.getTarget().getEntity();
            field_70180_af.func_187227_b(TASK_ACTION, name == null ? "" : name.toString());
            field_70180_af.func_187227_b(TASK_TARGET_ID, target == null ? -1 : target.func_145782_y());
            field_70180_af.func_187227_b(TASK_SERIAL, ++taskSerial);
        }
    }

    public void stopTask(StandEntityAction newAction) {
        StandEntityTask task = currentTask;
        if (task == null) return;
        currentTask = null;
        currentTaskFromSync = false;
        if (!field_70170_p.field_72995_K) field_70180_af.func_187227_b(TASK_ACTION, "");
        task.getAction().stopTask(field_70170_p, this, userPower, task, newAction);
    }

    private void followSyncedTask() {
        String actionName = field_70180_af.func_187225_a(TASK_ACTION);
        int serial = field_70180_af.func_187225_a(TASK_SERIAL);
        if (actionName.isEmpty()) {
            if (currentTaskFromSync) stopTask(null);
            return;
        }
        if (serial == lastSyncedSerial) return;
        lastSyncedSerial = serial;
        Action<?> action = JojoMod.actions() == null ? null : JojoMod.actions().getValue(new ResourceLocation(actionName));
        if (!(action instanceof StandEntityAction)) return;
        Entity target = field_70170_p.func_73045_a(field_70180_af.func_187225_a(TASK_TARGET_ID));
        startTask(new StandEntityTask((StandEntityAction) action, new ActionTarget(target)));
        currentTaskFromSync = true;
    }

    private void tickTask() {
        StandEntityTask task = currentTask;
        if (task == null || userPower == null) return;
        StandEntityAction action = task.getAction();
        if (task.tick == 0) {
            if (!action.standCanPerform(field_70170_p, this, userPower, task)) {
                stopTask(null);
                return;
            }
            action.standPerform(field_70170_p, this, userPower, task);
            if (currentTask != task) return;
        }
        action.standTickPerform(field_70170_p, this, userPower, task);
        if (currentTask != task) return;
        task.tick++;
        // a synced held task runs until the server's ends
        if (!(currentTaskFromSync && action.isHeldAction()) && (!action.isHeldAction() || task.tick >= action.getHoldDurationMax())) {
            stopTask(null);
        }
    }

    public void playActionSound(Supplier<SoundEvent> sound) {
        SoundEvent event = sound == null || field_70170_p.field_72995_K ? null : sound.get();
        if (event != null) {
            field_70170_p.func_184148_a(null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), event, func_184176_by(), 1.0F, 1.0F);
        }
    }

    @Override
    public void func_70037_a(CompoundNBT nbt) {}

    @Override
    public void func_213281_b(CompoundNBT nbt) {}
}
