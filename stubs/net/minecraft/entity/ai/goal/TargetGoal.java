// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.goal.TargetGoal (SRG names), written for this add-on.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public abstract class TargetGoal extends Goal {
    protected final MobEntity field_75299_d;

    public TargetGoal(MobEntity mob, boolean checkSight) { field_75299_d = mob; }

    /**
     * Keeps any live target, while vanilla also drops targets that are out of range or unseen.
     */
    @Override
    public boolean func_75253_b() {
        LivingEntity target = field_75299_d.func_70638_az();
        return target != null && target.func_70089_S();
    }

    @Override
    public void func_75251_c() { field_75299_d.func_70624_b(null); }
}
