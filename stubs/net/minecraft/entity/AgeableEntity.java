// Stand-in for Minecraft 1.16.5's net.minecraft.entity.AgeableEntity (SRG names), written for this add-on.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class AgeableEntity extends CreatureEntity {
    private int growingAge;

    protected AgeableEntity(EntityType<? extends AgeableEntity> type, World world) { super(type, world); }

    public void func_70873_a(int age) { growingAge = age; }

    @Override
    public boolean func_70631_g_() { return growingAge < 0; }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Ages one step toward zero each tick (-3 becomes -2); vanilla does this in aiStep.
        growingAge -= Integer.signum(growingAge);
    }
}
