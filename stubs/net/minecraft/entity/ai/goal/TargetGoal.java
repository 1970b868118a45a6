// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.goal.TargetGoal (SRG names), written for this add-on.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;

/** Base of goals that pick the mob's attack target; goes on while the target lives. */
public abstract class TargetGoal extends Goal {
    protected final MobEntity field_75299_d;
    protected final boolean shouldCheckSight;

    public TargetGoal(MobEntity mob, boolean checkSight) {
        this.field_75299_d = mob;
        this.shouldCheckSight = checkSight;
    }

    /** Plain: FOLLOW_RANGE of the mob. */
    protected double getTargetDistance() {
        return field_75299_d.getAttributeValue(Attributes.field_233819_b_, 16.0D);
    }

    @Override
    public boolean func_75253_b() {
        LivingEntity target = field_75299_d.func_70638_az();
        return target != null && target.func_70089_S();
    }

    @Override
    public void func_75251_c() {
        field_75299_d.func_70624_b(null);
    }
}
