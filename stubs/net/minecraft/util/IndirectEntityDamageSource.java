// Stand-in for Minecraft 1.16.5's net.minecraft.util.IndirectEntityDamageSource (SRG names), written for this add-on.
package net.minecraft.util;

import net.minecraft.entity.Entity;

/** Damage done by one entity (a projectile) on behalf of another (its shooter). */
public class IndirectEntityDamageSource extends EntityDamageSource {
    private final Entity indirectEntity;

    public IndirectEntityDamageSource(String damageType, Entity direct, Entity indirect) {
        super(damageType, direct);
        this.indirectEntity = indirect;
    }

    @Override
    public Entity getImmediateSource() { return damageSourceEntity; }

    @Override
    public Entity func_76346_g() { return indirectEntity; }
}
