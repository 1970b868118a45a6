// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.goal.NearestAttackableTargetGoal (SRG names), written for this add-on.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetClass;
    protected LivingEntity field_75309_a;

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, boolean checkSight) {
        super(mob, checkSight);
        this.targetClass = targetClass;
    }

    @Override
    public boolean func_75250_a() {
        // Scans every entity on each call, with no 1-in-10 chance or sight check, whereas vanilla
        // searches a box of follow range and 4 blocks high.
        double range = field_75299_d.getAttributeValue(Attributes.field_233819_b_, 16.0D), best = range * range;
        field_75309_a = null;
        for (Entity e : field_75299_d.field_70170_p.entities()) {
            if (e == field_75299_d || !targetClass.isInstance(e) || !e.func_70089_S() || field_75299_d.getDistanceSq(e) > best) continue;
            best = field_75299_d.getDistanceSq(e);
            field_75309_a = (LivingEntity) e;
        }
        return field_75309_a != null;
    }

    @Override
    public void func_75249_e() { field_75299_d.func_70624_b(field_75309_a); }
}
