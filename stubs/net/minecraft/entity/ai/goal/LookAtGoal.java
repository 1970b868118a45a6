// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.goal.LookAtGoal (SRG names), written for this add-on.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

public class LookAtGoal extends Goal {
    private final MobEntity entity;
    private final Class<? extends LivingEntity> watchedClass;
    private final float maxDistance;
    private Entity closestEntity;
    private int lookTime;

    public LookAtGoal(MobEntity entity, Class<? extends LivingEntity> watchTargetClass, float maxDistance) {
        this.entity = entity;
        this.watchedClass = watchTargetClass;
        this.maxDistance = maxDistance;
        setFlags(Flag.LOOK);
    }

    @Override
    public boolean func_75250_a() {
        if (entity.field_70170_p.field_73012_v.nextFloat() >= 0.02F) return false;
        // The mob's attack target is never preferred here; vanilla looks at it whenever one is
        // set.
        closestEntity = null;
        double best = maxDistance * maxDistance;
        for (Entity e : entity.field_70170_p.entities()) {
            if (e == entity || !watchedClass.isInstance(e) || !e.func_70089_S() || entity.getDistanceSq(e) > best) continue;
            best = entity.getDistanceSq(e);
            closestEntity = e;
        }
        return closestEntity != null;
    }

    @Override
    public boolean func_75253_b() {
        return closestEntity != null && closestEntity.func_70089_S() && entity.getDistanceSq(closestEntity) <= maxDistance * maxDistance && lookTime > 0;
    }

    @Override
    public void func_75249_e() { lookTime = 40 + entity.field_70170_p.field_73012_v.nextInt(40); }

    @Override
    public void func_75251_c() { closestEntity = null; }

    @Override
    public void func_75246_d() {
        double dx = closestEntity.func_226277_ct_() - entity.func_226277_ct_(), dz = closestEntity.func_226281_cx_() - entity.func_226281_cx_();
        // The head yaw snaps straight to the target and the pitch never changes; vanilla aims
        // through the look controller, which turns gradually toward the target's eyes.
        entity.field_70759_as = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
        lookTime--;
    }
}
