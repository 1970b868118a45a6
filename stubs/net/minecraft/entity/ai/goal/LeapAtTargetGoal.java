// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.goal.LeapAtTargetGoal (SRG names), written for this add-on.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.vector.Vector3d;

public class LeapAtTargetGoal extends Goal {
    private final MobEntity leaper;
    private final float leapMotionY;
    private LivingEntity target;

    public LeapAtTargetGoal(MobEntity leaper, float leapMotionY) {
        this.leaper = leaper;
        this.leapMotionY = leapMotionY;
        setFlags(Flag.JUMP, Flag.MOVE);
    }

    @Override
    public boolean func_75250_a() {
        target = leaper.func_70638_az();
        // A leaper that is being ridden is not ruled out here, unlike vanilla.
        if (target == null || !leaper.onGround) return false;
        double d = leaper.getDistanceSq(target);
        return d >= 4.0D && d <= 16.0D && leaper.field_70170_p.field_73012_v.nextInt(5) == 0;
    }

    @Override
    public boolean func_75253_b() { return !leaper.onGround; }

    @Override
    public void func_75249_e() {
        Vector3d dir = new Vector3d(target.func_226277_ct_() - leaper.func_226277_ct_(), 0.0D, target.func_226281_cx_() - leaper.func_226281_cx_());
        if (dir.func_72433_c() > 1.0E-7D) dir = dir.func_72432_b().func_186678_a(0.4D).func_178787_e(leaper.func_213322_ci().func_186678_a(0.2D));
        leaper.func_213293_j(dir.field_72450_a, leapMotionY, dir.field_72449_c);
    }
}
