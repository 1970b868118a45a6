// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.goal.LookRandomlyGoal (SRG names), written for this add-on.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class LookRandomlyGoal extends Goal {
    private final MobEntity idleEntity;
    private float lookYaw;
    private int idleTime;

    public LookRandomlyGoal(MobEntity entity) {
        idleEntity = entity;
        setFlags(Flag.MOVE, Flag.LOOK);
    }

    @Override
    public boolean func_75250_a() { return idleEntity.field_70170_p.field_73012_v.nextFloat() < 0.02F; }

    @Override
    public boolean func_75253_b() { return idleTime >= 0; }

    @Override
    public void func_75249_e() {
        lookYaw = idleEntity.field_70170_p.field_73012_v.nextFloat() * 360.0F - 180.0F;
        idleTime = 20 + idleEntity.field_70170_p.field_73012_v.nextInt(20);
    }

    @Override
    public void func_75246_d() {
        idleTime--;
        // Sets the head yaw directly, whereas vanilla aims the look controller at a point in that
        // direction.
        idleEntity.field_70759_as = lookYaw;
    }
}
