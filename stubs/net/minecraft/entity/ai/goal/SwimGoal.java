// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.goal.SwimGoal (SRG names), written for this add-on.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

public class SwimGoal extends Goal {
    private final MobEntity entity;

    public SwimGoal(MobEntity entity) {
        this.entity = entity;
        setFlags(Flag.JUMP);
    }

    @Override
    public boolean func_75250_a() { return entity.func_70090_H(); }

    @Override
    public void func_75246_d() { if (entity.field_70170_p.field_73012_v.nextFloat() < 0.8F) entity.func_70024_g(0.0D, 0.04D, 0.0D); }
}
