// Stand-in for Minecraft 1.16.5's net.minecraft.entity.MobEntity (SRG names), written for this add-on.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;

public abstract class MobEntity extends LivingEntity {
    protected final GoalSelector field_70714_bg = new GoalSelector();
    protected final GoalSelector field_70715_bh = new GoalSelector();
    private LivingEntity attackTarget;

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        if (world != null && !world.field_72995_K) func_184651_r();
    }

    protected void func_184651_r() { }

    public static AttributeModifierMap.MutableAttribute func_233666_p_() {
        return LivingEntity.createLivingAttributes().func_233815_a_(Attributes.field_233819_b_, 16.0D).func_233815_a_(Attributes.ATTACK_KNOCKBACK, 0.0D);
    }

    public void func_70624_b(LivingEntity target) {
        attackTarget = target;
        MinecraftForge.EVENT_BUS.post(new LivingSetAttackTargetEvent(this, target));
    }

    public LivingEntity func_70638_az() { return attackTarget; }

    @Override
    protected void updateAITasks() {
        field_70715_bh.tick();
        field_70714_bg.tick();
    }

    @Override
    public boolean func_70652_k(Entity target) {
        // Only the attack-damage attribute is dealt here; vanilla also adds enchantment damage,
        // applies attack knockback and Fire Aspect, and records the last attacked entity.
        return target.func_70097_a(DamageSource.func_76358_a(this), (float) getAttributeValue(Attributes.field_233823_f_, 2.0D));
    }

    public void faceEntity(Entity e) {
        double dx = e.func_226277_ct_() - func_226277_ct_(), dz = e.func_226281_cx_() - func_226281_cx_();
        double dy = (e.func_226278_cu_() + e.getEyeHeight()) - (func_226278_cu_() + getEyeHeight()), h = Math.sqrt(dx * dx + dz * dz);
        if (h > 1.0E-4D) field_70177_z = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        field_70125_A = (float) -Math.toDegrees(Math.atan2(dy, h));
        field_70759_as = field_70177_z;
    }

    public void moveToward(double x, double z, double speed) {
        double dx = x - func_226277_ct_(), dz = z - func_226281_cx_(), d = Math.sqrt(dx * dx + dz * dz);
        if (d < 1.0E-4D) return;
        double v = Math.min(d, speed * getAttributeValue(Attributes.field_233821_d_, 0.25D));
        field_70177_z = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        func_213293_j(dx / d * v, func_213322_ci().field_72448_b, dz / d * v);
    }
}
