// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.goal.HurtByTargetGoal (SRG names), written for this add-on.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;

public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] excluded;
    private int lastRevengeTimer = -1;

    public HurtByTargetGoal(CreatureEntity mob, Class<?>... excludedAttackers) {
        super(mob, true);
        this.excluded = excludedAttackers;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity attacker = field_75299_d.func_70643_av();
        if (attacker == null || !attacker.func_70089_S() || field_75299_d.getRevengeTimer() == lastRevengeTimer) return false;
        // Excluded types are the only filter here; vanilla also rejects attackers that fail its
        // target-suitability test.
        for (Class<?> c : excluded) if (c.isInstance(attacker)) return false;
        return true;
    }

    @Override
    public void func_75249_e() {
        field_75299_d.func_70624_b(field_75299_d.func_70643_av());
        lastRevengeTimer = field_75299_d.getRevengeTimer();
    }
}
