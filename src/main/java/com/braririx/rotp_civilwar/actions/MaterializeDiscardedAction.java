/*
 * Stand action that surrounds a living target with item entities and then starts the materialize
 * effect on it. The item count comes from the target's upper sin level. A player's items cycle
 * through the items stored for them in world data, or fall back to random picks from a fixed pool;
 * other mobs always get random picks. Each item spawns as an AttachedItemEntity at a ring position
 * chosen by its slot index, and the effect starts with the stand user as caster.
 */
package com.braririx.rotp_civilwar.actions;

import com.github.standobyte.jojo.action.ActionTarget;
import com.github.standobyte.jojo.action.stand.StandEntityAction;
import com.github.standobyte.jojo.entity.stand.StandEntity;
import com.github.standobyte.jojo.entity.stand.StandEntityTask;
import com.github.standobyte.jojo.entity.stand.StandPose;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.braririx.rotp_civilwar.data.PlayerDiscardedItemsData;
import com.braririx.rotp_civilwar.effect.MaterializeEffectProvider;
import com.braririx.rotp_civilwar.entity.AttachedItemEntity;
import com.braririx.rotp_civilwar.sin.SinCalculator;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class MaterializeDiscardedAction extends StandEntityAction {

    public static final StandPose DISCARDED_POSE = new StandPose("materialize_discarded");

    public MaterializeDiscardedAction(StandEntityAction.Builder builder) {
        super(builder);
    }

    @Override
    public TargetRequirement getTargetRequirement() {
        return TargetRequirement.ENTITY;
    }

    @Override
    public boolean standCanPerform(World world, StandEntity standEntity, IStandPower userPower, StandEntityTask task) {
        // The parent's checks run first, then block targets, empty targets and non-living entities
        // are rejected. standPerform repeats the same checks before it casts the target.
        if (!super.standCanPerform(world, standEntity, userPower, task)) return false;
        ActionTarget target = task.getTarget();
        if (target.getType() != ActionTarget.TargetType.ENTITY) return false;
        Entity entity = target.getEntity();
        return entity instanceof LivingEntity;
    }

    @Override
    public void standPerform(World world, StandEntity standEntity, IStandPower userPower, StandEntityTask task) {
        // This is the same side check the capability tick handler uses, so spawning runs only on
        // the server. The ServerWorld cast in dropItemsForPlayer depends on this return.
        if (world.func_201670_d()) return;

        ActionTarget target = task.getTarget();
        if (target.getType() != ActionTarget.TargetType.ENTITY) return;
        Entity entity = target.getEntity();
        if (!(entity instanceof LivingEntity)) return;

        LivingEntity targetEntity = (LivingEntity) entity;
        LivingEntity userEntity = userPower.getUser();

        // 根据实体类型调用不同逻辑
        if (targetEntity instanceof PlayerEntity) {
            dropItemsForPlayer((PlayerEntity) targetEntity, userEntity);
        } else {
            dropItemsForMob(targetEntity, userEntity);
        }

        // 播放音效
        world.func_184148_a(null, targetEntity.func_226277_ct_(), targetEntity.func_226278_cu_(), targetEntity.func_226281_cx_(),
                SoundEvents.field_190021_aL, targetEntity.func_184176_by(), 1.0f, 0.8f);
    }

    // 玩家掉落物品
    private void dropItemsForPlayer(PlayerEntity player, LivingEntity userEntity) {
        World world = player.field_70170_p;
        ServerWorld serverWorld = (ServerWorld) world;

        // 从World对象直接获取数据
        PlayerDiscardedItemsData data = PlayerDiscardedItemsData.forWorld(serverWorld);
        // Stored items are looked up by the player's UUID.
        List<ItemStack> discardedItems = data.getItems(player.func_110124_au());
        int value = SinCalculator.getUpperLevel(player);
        List<ItemStack> items;

        if (discardedItems.isEmpty()) {
            items = randomItems(value);
        } else {
            items = cycleItems(discardedItems, value);
        }

        // 生成实体
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            Vector3d pos = getPlayerDropPosition(player, i, items.size());
            AttachedItemEntity itemEntity = new AttachedItemEntity(world, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c,
                    stack, player, userEntity, i);
            world.func_217376_c(itemEntity);
        }

        // 获取并启动效果
        player.getCapability(MaterializeEffectProvider.MATERIALIZE_EFFECT_CAP).ifPresent(
                effect -> effect.start(userEntity)
        );

    }


    // 生成物品列表
    private List<ItemStack> randomItems(int value) {
        // Returns min(value, pool size) distinct pool entries: the indices are Fisher–Yates
        // shuffled and the first count are taken. For example, value 5 gives five different items.
        // Any value above 30 gives all 30, and a value of zero or less gives an empty list.
        List<ItemStack> pool = createItemPool();
        List<ItemStack> result = new ArrayList<>();
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < pool.size(); i++) indices.add(i);
        for (int i = indices.size() - 1; i > 0; i--) {
            int j = (int) (Math.random() * (i + 1));
            Integer swap = indices.get(i);
            indices.set(i, indices.get(j));
            indices.set(j, swap);
        }
        int count = Math.min(value, indices.size());
        for (int i = 0; i < count; i++) {
            result.add(pool.get(indices.get(i)).func_77946_l());
        }
        return result;
    }

    /**
     * Repeats the stored items in order until value entries exist: stored A, B, C with value 5
     * gives A, B, C, A, B. Unlike randomItems, the count is not capped by the source size.
     */
    private List<ItemStack> cycleItems(List<ItemStack> source, int value) {
        List<ItemStack> result = new ArrayList<>();
        if (source.isEmpty()) return randomItems(value);
        for (int i = 0; i < value; i++) {
            result.add(source.get(i % source.size()).func_77946_l());
        }
        return result;
    }

    /**
     * A fixed pool of 30 single-item stacks, rebuilt on every call. This caps the random path at
     * 30 items.
     */
    private List<ItemStack> createItemPool() {
        List<ItemStack> pool = new ArrayList<>();
        pool.add(new ItemStack(Items.field_221582_j));
        pool.add(new ItemStack(Items.field_221585_m));
        pool.add(new ItemStack(Items.field_221574_b));
        pool.add(new ItemStack(Items.field_221548_A));
        pool.add(new ItemStack(Items.field_221550_C));
        pool.add(new ItemStack(Items.field_221776_cx));
        pool.add(new ItemStack(Items.field_221691_cH));
        pool.add(new ItemStack(Items.field_221655_bP));
        pool.add(new ItemStack(Items.field_221554_G));
        pool.add(new ItemStack(Items.field_221556_I));
        pool.add(new ItemStack(Items.field_221555_H));
        pool.add(new ItemStack(Items.field_221586_n));
        pool.add(new ItemStack(Items.field_151055_y));
        pool.add(new ItemStack(Items.field_151034_e));
        pool.add(new ItemStack(Items.field_151025_P));
        pool.add(new ItemStack(Items.field_151015_O));
        pool.add(new ItemStack(Items.field_151172_bF));
        pool.add(new ItemStack(Items.field_151174_bG));
        pool.add(new ItemStack(Items.field_151082_bd));
        pool.add(new ItemStack(Items.field_151147_al));
        pool.add(new ItemStack(Items.field_151044_h));
        pool.add(new ItemStack(Items.field_151042_j));
        pool.add(new ItemStack(Items.field_151043_k));
        pool.add(new ItemStack(Items.field_151045_i));
        pool.add(new ItemStack(Items.field_151166_bC));
        pool.add(new ItemStack(Items.field_151137_ax));
        pool.add(new ItemStack(Items.field_196128_bn));
        pool.add(new ItemStack(Items.field_151007_F));
        pool.add(new ItemStack(Items.field_151008_G));
        pool.add(new ItemStack(Items.field_151116_aA));
        return pool;
    }

    // 生成玩家掉落位置（围绕玩家）
    private Vector3d getPlayerDropPosition(PlayerEntity player, int index, int total) {
        // Items are spread evenly around the player by index. With 6 items, slot 2 sits at angle
        // 2π·2/6, which is 120°.
        Vector3d center = player.func_213303_ch();
        double playerWidth = player.func_213311_cf();
        double playerHeight = player.func_213302_cg();
        double angle = 2 * Math.PI * index / total;
        // The radius is 2 times (the larger of the width and 0.8, plus 0.5), plus up to 0.6 of
        // random jitter. A width of 0.6 gives 2·(0.8+0.5) = 2.6 before jitter.
        double radius = 2 * (Math.max(playerWidth, 0.8) + 0.5) + player.field_70170_p.field_73012_v.nextDouble() * 0.6;
        double x = center.field_72450_a + Math.cos(angle) * radius;
        double z = center.field_72449_c + Math.sin(angle) * radius;
        // Height steps through three tiers by index mod 3, each a third of the player's height
        // above a 0.2 base, so neighbouring items alternate heights.
        double y = center.field_72448_b + 0.2 + (index % 3) * (playerHeight / 3);
        return new Vector3d(x, y, z);
    }

    // 非玩家实体的掉落实现
    private void dropItemsForMob(LivingEntity mob, LivingEntity userEntity) {
        // Mobs have no stored items, so their upper sin level always goes straight to randomItems.
        int value = SinCalculator.getUpperLevel(mob);
        List<ItemStack> items = randomItems(value);
        // 生成实体
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            Vector3d pos = getMobDropPosition(mob, i, items.size());
            AttachedItemEntity itemEntity = new AttachedItemEntity(mob.field_70170_p, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c,
                    stack, mob, userEntity, i);
            mob.field_70170_p.func_217376_c(itemEntity);
        }
        mob.getCapability(MaterializeEffectProvider.MATERIALIZE_EFFECT_CAP).ifPresent(
                effect -> effect.start(userEntity)
        );
    }

    // 生成 Mob 掉落位置（围绕 Mob）
    private Vector3d getMobDropPosition(LivingEntity mob, int index, int total) {
        // The radius is 1.6 times the larger of width and height, plus 0.6 per tier of index mod
        // 3, with no jitter. For a mob 0.6 wide and 1.95 tall, slot 0 lands at 3.12 and slot 1 at
        // 3.72.
        double angle = 2 * Math.PI * index / total;
        double radius = 2 * (Math.max(mob.func_213311_cf(), mob.func_213302_cg()) * 0.8) + (index % 3) * 0.6;
        double x = mob.func_226277_ct_() + Math.cos(angle) * radius;
        double z = mob.func_226281_cx_() + Math.sin(angle) * radius;
        // Items start at half the mob's height and rise 0.4 per tier.
        double y = mob.func_226278_cu_() + mob.func_213302_cg() * 0.5 + (index % 3) * 0.4;
        return new Vector3d(x, y, z);
    }


    /**
     * Returning false means recovery for this action is never free.
     */
    protected boolean isFreeRecovery(IStandPower stand, StandEntity entity) {
        return false;
    }

    @Override
    public boolean noFinisherBarDecay() {
        return true;
    }
}
