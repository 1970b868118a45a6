// Stand-in for Minecraft 1.16.5's net.minecraft.entity.item.ItemEntity (SRG names), written for this add-on.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    private ItemStack stack;
    private int age;

    public ItemEntity(EntityType<? extends ItemEntity> type, World world) {
        super(type, world);
        if (stack == null) stack = ItemStack.field_190927_a;
    }

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, world);
        func_70107_b(x, y, z);
        this.stack = stack;
        field_70177_z = field_70146_Z.nextFloat() * 360.0F;
        func_213293_j(field_70146_Z.nextDouble() * 0.2D - 0.1D, 0.2D, field_70146_Z.nextDouble() * 0.2D - 0.1D);
    }

    @Override
    protected void func_70088_a() { }

    public ItemStack func_92059_d() { return stack; }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!hasNoGravity()) func_70024_g(0.0D, -0.04D, 0.0D);
        func_213315_a(MoverType.SELF, func_213322_ci());
        Vector3d m = func_213322_ci();
        // Ground friction is fixed here, while vanilla uses the block's slipperiness times 0.98.
        double f = onGround ? 0.588D : 0.98D;
        func_213293_j(m.field_72450_a * f, m.field_72448_b * 0.98D, m.field_72449_c * f);
        if (++age >= 6000 && field_70170_p != null && !field_70170_p.field_72995_K) func_70106_y();
    }

    /**
     * Does nothing here, whereas vanilla saves the stack and age to NBT.
     */
    @Override
    protected void func_213281_b(CompoundNBT nbt) { }

    @Override
    protected void func_70037_a(CompoundNBT nbt) { }

    /**
     * Null here, while vanilla returns a spawn packet.
     */
    @Override
    public IPacket<?> func_213297_N() { return null; }
}
