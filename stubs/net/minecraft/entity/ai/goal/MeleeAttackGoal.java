// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.goal.MeleeAttackGoal (SRG names), written for this add-on.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.Hand;

public class MeleeAttackGoal extends Goal {
    protected final CreatureEntity field_75441_b;
    private final double speedTowardsTarget;
    private int ticksUntilNextAttack;

    /**
     * useLongMemory is ignored here, while vanilla uses it to keep chasing a target it has lost
     * sight of.
     */
    public MeleeAttackGoal(CreatureEntity attacker, double speed, boolean useLongMemory) {
        field_75441_b = attacker;
        speedTowardsTarget = speed;
        setFlags(Flag.MOVE, Flag.LOOK);
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = field_75441_b.func_70638_az();
        return target != null && target.func_70089_S();
    }

    // vanilla's continue check: not the (overridable) start check, so the cooldown is kept
    @Override
    public boolean func_75253_b() {
        LivingEntity target = field_75441_b.func_70638_az();
        return target != null && target.func_70089_S();
    }

    @Override
    public void func_75249_e() { ticksUntilNextAttack = 0; }

    @Override
    public void func_75246_d() {
        LivingEntity target = field_75441_b.func_70638_az();
        if (target == null) return;
        field_75441_b.faceEntity(target);
        // Walks straight toward the target with no pathfinding or sight check, unlike vanilla's
        // path navigator.
        if (field_75441_b.getDistanceSq(target) > 1.2D) field_75441_b.moveToward(target.func_226277_ct_(), target.func_226281_cx_(), speedTowardsTarget);
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        func_190102_a(target, field_75441_b.getDistanceSq(target));
    }

    // reach: (2 x width)^2 + target width
    protected void func_190102_a(LivingEntity enemy, double distToEnemySqr) {
        double w = field_75441_b.func_213311_cf() * 2.0F;
        if (distToEnemySqr <= w * w + enemy.func_213311_cf() && ticksUntilNextAttack <= 0) {
            func_234039_g_();
            field_75441_b.func_184609_a(Hand.MAIN_HAND);
            field_75441_b.func_70652_k(enemy);
        }
    }

    protected void func_234039_g_() { ticksUntilNextAttack = 20; }
    protected int func_234041_j_() { return ticksUntilNextAttack; }
}
