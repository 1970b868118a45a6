/*
 * Stand action that raises a ring of SummonedMobEntity figures around a living target, one at a
 * time. The count is the target's lower sin level. For a player, entries come first from that
 * player's kill records, newest first, and are topped up with random variants; other mobs get only
 * random variants. Spawning runs as a chain: each mob starts three blocks below its ring spot, and
 * its arrival callback queues the next spawn as a delayed server task. shouldAbort is checked
 * before the chain starts, before each spawn and in each queued task.
 */
package com.braririx.rotp_civilwar.actions;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.stand.StandEntityAction;
import com.github.standobyte.jojo.entity.stand.StandEntity;
import com.github.standobyte.jojo.entity.stand.StandEntityTask;
import com.github.standobyte.jojo.entity.stand.StandPose;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.braririx.rotp_civilwar.data.PlayerKillData;
import com.braririx.rotp_civilwar.entity.SummonedMobEntity;
import com.braririx.rotp_civilwar.sin.SinCalculator;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.concurrent.TickDelayedTask;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class MaterializeSinAction extends StandEntityAction {

    public static final StandPose SIN_POSE = new StandPose("materialize_sin");

    public MaterializeSinAction(StandEntityAction.Builder builder) {
        super(builder);
    }

    @Override
    public TargetRequirement getTargetRequirement() {
        return TargetRequirement.ENTITY;
    }

    @Override
    public boolean standCanPerform(World world, StandEntity standEntity, IStandPower userPower, StandEntityTask task) {
        // Same gate as the discarded-items action: the parent's checks first, then the target must
        // be a living entity.
        if (!super.standCanPerform(world, standEntity, userPower, task)) return false;
        ActionTarget target = task.getTarget();
        if (target.getType() != ActionTarget.TargetType.ENTITY) return false;
        if (!(target.getEntity() instanceof LivingEntity)) return false;
        return true;
    }

    @Override
    public void standPerform(World world, StandEntity standEntity, IStandPower userPower, StandEntityTask task) {
        // Returns early off the server. summonForPlayer and summonEntries cast the world to
        // ServerWorld and rely on this.
        if (world.func_201670_d()) return;

        ActionTarget target = task.getTarget();
        if (target.getType() != ActionTarget.TargetType.ENTITY) return;
        Entity entity = target.getEntity();
        if (!(entity instanceof LivingEntity)) return;

        LivingEntity targetEntity = (LivingEntity) entity;
        LivingEntity userEntity = userPower.getUser();

        if (targetEntity instanceof PlayerEntity) {
            summonForPlayer((PlayerEntity) targetEntity, userEntity);
        } else {
            summonForMob(targetEntity, userEntity);
        }

        // The sound plays once, when the action fires. Later mobs spawn from queued tasks after
        // this method has returned.
        world.func_184148_a(null, targetEntity.func_226277_ct_(), targetEntity.func_226278_cu_(), targetEntity.func_226281_cx_(),
                SoundEvents.field_187855_gD, targetEntity.func_184176_by(), 1.0f, 0.8f);
    }

    private void summonForPlayer(PlayerEntity player, LivingEntity userEntity) {
        World world = player.field_70170_p;
        PlayerKillData data = PlayerKillData.forWorld((ServerWorld) world);
        List<PlayerKillData.KillRecord> records = data.getRecords(player.func_110124_au());
        int value = SinCalculator.getLowerLevel(player);

        List<SpawnEntry> list = new ArrayList<>();
        int filled = 0;
        // 优先使用杀死记录
        for (int i = records.size() - 1; i >= 0 && filled < value; i--) {
            PlayerKillData.KillRecord rec = records.get(i);
            if (rec == null) continue;
            if (rec.type == PlayerKillData.KillRecord.KillerType.PLAYER && rec.playerId != null) {
                // A player-kill entry carries only the killer's UUID, with variant 0 and no mob
                // type.
                list.add(new SpawnEntry(rec.playerId, false, 0, null, false));
                filled++;
            } else if (rec.type == PlayerKillData.KillRecord.KillerType.MOB && rec.mobId != null) {
                // A mob-kill entry keeps the recorded mob type and gets a random variant from 0
                // to 6.
                list.add(new SpawnEntry(null, true, world.field_73012_v.nextInt(7), rec.mobId, true));
                filled++;
            }
        }
        // 若数量不足，填充随机条目
        while (list.size() < value) {
            int variant = world.field_73012_v.nextInt(7);
            list.add(new SpawnEntry(null, true, variant, null, false));
        }

        summonEntries(list, player, userEntity, world);
    }

    private void summonForMob(LivingEntity mob, LivingEntity userEntity) {
        World world = mob.field_70170_p;
        int value = SinCalculator.getLowerLevel(mob);
        List<SpawnEntry> list = new ArrayList<>();
        for (int i = 0; i < value; i++) {
            int variant = world.field_73012_v.nextInt(7);
            list.add(new SpawnEntry(null, true, variant, null, false));
        }
        summonEntries(list, mob, userEntity, world);
    }

    private void summonEntries(List<SpawnEntry> entries, LivingEntity target, LivingEntity userEntity, World world) {
        ServerWorld serverWorld = (ServerWorld) world; // 强制转换为 ServerWorld
        // Checked once before the chain starts. Because the chain rechecks before every spawn, a
        // summon can stop partway through.
        if (shouldAbort(userEntity, target, world)) return;
        spawnSequentially(serverWorld, entries, target, userEntity, 0);
    }

    private Vector3d getSpawnPosition(LivingEntity target, int index, int total) {
        Vector3d center = target.func_213303_ch();
        // Entries are spread evenly by index; for example, 4 entries sit at 0°, 90°, 180° and
        // 270°. The radius is the larger of width and height plus 2, plus up to 1 at random, so a
        // 0.6 by 1.95 target gets 3.95 to 4.95.
        double angle = 2 * Math.PI * index / total;
        double radius = Math.max(target.func_213311_cf(), target.func_213302_cg()) + 2.0 + target.field_70170_p.field_73012_v.nextDouble() * 1.0;
        double x = center.field_72450_a + Math.cos(angle) * radius;
        double z = center.field_72449_c + Math.sin(angle) * radius;
        double y = center.field_72448_b;
        return new Vector3d(x, y, z);
    }

    private void spawnSequentially(ServerWorld world, List<SpawnEntry> entries, LivingEntity target, LivingEntity userEntity, int index) {
        // Recursion ends once every entry has spawned. Each step is started by the previous mob's
        // arrival callback rather than by a loop.
        if (index >= entries.size()) return;
        if (shouldAbort(userEntity, target, world)) return;

        SpawnEntry entry = entries.get(index);
        // The position uses the full list size, so each index keeps its own ring slot even though
        // mobs appear one after another.
        Vector3d spawnPos = getSpawnPosition(target, index, entries.size());
        // 实体从地下生成
        double spawnY = spawnPos.field_72448_b - 3.0;

        SummonedMobEntity mob = new SummonedMobEntity(world, spawnPos.field_72450_a, spawnY, spawnPos.field_72449_c, entry.playerId, target, userEntity, entry.variant);
        // Only entries built from mob-kill records set customLook and a mob type.
        if (entry.customLook && entry.mobType != null) {
            mob.setUseRecordedMob(true);
            mob.setRecordedMobType(entry.mobType);
        }
        // The rise target is the ring's y, three blocks above where the mob is placed.
        mob.setRiseTargetY(spawnPos.field_72448_b);

        // 到达后安排生成下一个条目
        mob.setArrivalCallback(() -> {
            // The next step is queued as a TickDelayedTask set 10 past the server's current count
            // instead of running inside the callback. It rechecks shouldAbort when it runs, since
            // either entity may have changed in the meantime.
            world.func_73046_m().func_212871_a_(new TickDelayedTask(world.func_73046_m().func_71259_af() + 10, () -> {
                if (shouldAbort(userEntity, target, world)) {
                    return;
                }
                spawnSequentially(world, entries, target, userEntity, index + 1);
            }));
        });

        // Particles are drawn at the ring spot's y, not at the lowered y where the mob starts.
        world.func_217376_c(mob);
        spawnParticles(world, spawnPos);
    }

    private boolean shouldAbort(LivingEntity userEntity, LivingEntity target, World world) {
        // Aborts when the user or target is null, when either fails the alive checks, or when they
        // are more than 32 apart. It also aborts on any of three state checks for either entity,
        // or on a world check at a position derived from each entity's block position.
        if (userEntity == null || target == null) return true;
        if (!userEntity.func_70089_S() || !target.func_70089_S() || userEntity.field_70128_L || target.field_70128_L) return true;
        if (userEntity.func_70032_d(target) > 32.0F) return true;
        if (userEntity.func_70090_H() || userEntity.func_203005_aq() || userEntity.func_203008_ap()) return true;
        if (target.func_70090_H() || target.func_203005_aq() || target.func_203008_ap()) return true;
        BlockPos userHead = userEntity.func_233580_cy_().func_177984_a();
        BlockPos targetHead = target.func_233580_cy_().func_177984_a();
        if (world.func_175727_C(userHead) || world.func_175727_C(targetHead)) return true;
        return false;
    }


    private void spawnParticles(World world, Vector3d pos) {
        // Draws 20 particles of the first type within a 2-wide square up to 1 high, then 10 of the
        // second type within a 1.5-wide square up to 0.5 high. Each call emits one particle.
        int count = 20;
        if (world instanceof ServerWorld) {
            ServerWorld serverWorld = (ServerWorld) world;
            for (int i = 0; i < count; i++) {
                double offsetX = (world.field_73012_v.nextDouble() - 0.5) * 2.0;
                double offsetY = world.field_73012_v.nextDouble() * 1.0;
                double offsetZ = (world.field_73012_v.nextDouble() - 0.5) * 2.0;
                serverWorld.func_195598_a(ParticleTypes.field_197598_I,
                        pos.field_72450_a + offsetX,
                        pos.field_72448_b + offsetY,
                        pos.field_72449_c + offsetZ,
                        1, 0.0, 0.1, 0.0, 0.1);
            }
            for (int i = 0; i < count / 2; i++) {
                double offsetX = (world.field_73012_v.nextDouble() - 0.5) * 1.5;
                double offsetY = world.field_73012_v.nextDouble() * 0.5;
                double offsetZ = (world.field_73012_v.nextDouble() - 0.5) * 1.5;
                serverWorld.func_195598_a(ParticleTypes.field_197594_E,
                        pos.field_72450_a + offsetX,
                        pos.field_72448_b + offsetY,
                        pos.field_72449_c + offsetZ,
                        1, 0.0, 0.05, 0.0, 0.05);
            }
        }
    }

    @Override
    protected boolean isFreeRecovery(IStandPower stand, StandEntity entity) {
        return false;
    }

    @Override
    public boolean noFinisherBarDecay() {
        return true;
    }

    // ========== 内部辅助类 ==========
    private static class SpawnEntry {
        public final UUID playerId;
        public final boolean isRandom;
        public final int variant;
        public final ResourceLocation mobType;
        public final boolean customLook;

        public SpawnEntry(UUID playerId, boolean isRandom, int variant, ResourceLocation mobType, boolean customLook) {
            this.playerId = playerId;
            this.isRandom = isRandom;
            this.variant = variant;
            this.mobType = mobType;
            this.customLook = customLook;
        }
    }
}
