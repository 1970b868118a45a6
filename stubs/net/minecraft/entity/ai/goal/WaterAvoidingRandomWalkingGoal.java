// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal (SRG names), written for this add-on.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.math.BlockPos;

public class WaterAvoidingRandomWalkingGoal extends Goal {
    private final CreatureEntity creature;
    private final double speed;
    private double destX, destZ;
    private int walkTicks;

    public WaterAvoidingRandomWalkingGoal(CreatureEntity creature, double speed) {
        this.creature = creature;
        this.speed = speed;
        setFlags(Flag.MOVE);
    }

    @Override
    public boolean func_75250_a() {
        if (creature.field_70170_p.field_73012_v.nextInt(120) != 0) return false;
        // Tries ten random spots within 10 blocks and rejects only water at the creature's height,
        // while vanilla asks its random position generator for a land spot.
        for (int i = 0; i < 10; i++) {
            double x = creature.func_226277_ct_() + creature.field_70170_p.field_73012_v.nextInt(21) - 10;
            double z = creature.func_226281_cx_() + creature.field_70170_p.field_73012_v.nextInt(21) - 10;
            if (!creature.field_70170_p.isWaterAt(new BlockPos((int) Math.floor(x), (int) Math.floor(creature.func_226278_cu_()), (int) Math.floor(z)))) {
                destX = x;
                destZ = z;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean func_75253_b() {
        double dx = destX - creature.func_226277_ct_(), dz = destZ - creature.func_226281_cx_();
        return walkTicks > 0 && dx * dx + dz * dz > 1.0D;
    }

    @Override
    public void func_75249_e() { walkTicks = 100; }

    @Override
    public void func_75246_d() {
        walkTicks--;
        creature.moveToward(destX, destZ, speed);
    }
}
