// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.goal.NearestAttackableTargetGoal (SRG names), written for this add-on.
package net.minecraft.entity.ai.goal;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

/** Targets the nearest living entity of a class within FOLLOW_RANGE. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetClass;
    protected final Predicate<LivingEntity> targetPredicate;
    protected LivingEntity field_75309_a;

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, boolean checkSight) {
        this(mob, targetClass, checkSight, null);
    }

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, boolean checkSight, Predicate<LivingEntity> predicate) {
        super(mob, checkSight);
        this.targetClass = targetClass;
        this.targetPredicate = predicate;
    }

    @Override
    public boolean func_75250_a() {
        field_75309_a = findNearestTarget();
        return field_75309_a != null;
    }

    /** Plain: nearest matching living entity in range, or null. */
    protected LivingEntity findNearestTarget() {
        if (field_75299_d.field_70170_p == null) return null;
        double range = getTargetDistance();
        LivingEntity best = null;
        double bestD = range * range;
        for (Entity e : field_75299_d.field_70170_p.entities()) {
            if (e == field_75299_d || !targetClass.isInstance(e) || !e.func_70089_S()) continue;
            LivingEntity le = (LivingEntity) e;
            if (targetPredicate != null && !targetPredicate.test(le)) continue;
            double d = field_75299_d.getDistanceSq(le);
            if (d <= bestD) {
                bestD = d;
                best = le;
            }
        }
        return best;
    }

    @Override
    public void func_75249_e() {
        field_75299_d.func_70624_b(field_75309_a);
        super.func_75249_e();
    }
}
