// Stand-in for Minecraft 1.16.5's net.minecraft.entity.projectile.ArrowEntity (SRG names), written for this add-on.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public class ArrowEntity extends Entity {
    private LivingEntity shooter;

    public ArrowEntity(EntityType<? extends ArrowEntity> type, World world) { super(type, world); }

    /** Shot from the shooter's eyes along its look, 3 blocks a tick. */
    public ArrowEntity(World world, LivingEntity shooter) {
        this(EntityType.ARROW, world);
        this.shooter = shooter;
        func_70107_b(shooter.func_226277_ct_(), shooter.func_226278_cu_() + shooter.getEyeHeight() - 0.1D, shooter.func_226281_cx_());
        // Gives speed 3 along the look, whereas vanilla's constructor leaves motion at zero and
        // shoot sets speed and spread.
        func_213317_d(shooter.func_70040_Z().func_186678_a(3.0D));
    }

    @Override
    protected void func_70088_a() { }

    /** Flies with gravity; on the server, the first living entity on this tick's path gets a ProjectileImpactEvent, and the hit lands unless it is cancelled. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        Vector3d motion = func_213322_ci();
        for (int step = 0; step <= 8 && !field_70170_p.field_72995_K; step++) {
            Vector3d p = func_213303_ch().func_178787_e(motion.func_186678_a(step / 8.0D));
            for (LivingEntity hit : field_70170_p.func_217357_a(LivingEntity.class, new AxisAlignedBB(p.field_72450_a - 0.25D, p.field_72448_b - 0.25D, p.field_72449_c - 0.25D, p.field_72450_a + 0.25D, p.field_72448_b + 0.25D, p.field_72449_c + 0.25D))) {
                if (hit == shooter || MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(new EntityRayTraceResult(hit)))) continue;
                // Damage is ceil(speed × 2) with no critical bonus, which vanilla would add at
                // random.
                hit.func_70097_a(new EntityDamageSource("arrow", shooter), (float) Math.ceil(motion.func_72433_c() * 2.0D));
                func_70106_y();
                return;
            }
        }
        func_213315_a(MoverType.SELF, motion);
        func_213293_j(motion.field_72450_a * 0.99D, motion.field_72448_b * 0.99D - 0.05D, motion.field_72449_c * 0.99D);
        // Removed on landing, while vanilla arrows stick in the block and stay.
        if (onGround) func_70106_y();
    }

    @Override
    protected void func_213281_b(CompoundNBT nbt) { }

    @Override
    protected void func_70037_a(CompoundNBT nbt) { }

    @Override
    public IPacket<?> func_213297_N() { return null; }
}
