// Stand-in for Minecraft 1.16.5's net.minecraft.util.EntityDamageSource (SRG names), written for this add-on.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
    protected final Entity damageSourceEntity;

    public EntityDamageSource(String damageType, Entity entity) {
        super(damageType);
        damageSourceEntity = entity;
    }

    @Override
    public Entity getImmediateSource() { return damageSourceEntity; }

    @Override
    public Entity func_76346_g() { return damageSourceEntity; }
}
