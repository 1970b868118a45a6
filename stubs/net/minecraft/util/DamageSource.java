// Stand-in for Minecraft 1.16.5's net.minecraft.util.DamageSource (SRG names), written for this add-on.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

/** What caused some damage: a message id and, for entity sources, the entities involved. */
public class DamageSource {
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld").setDamageBypassesArmor().setDamageAllowedInCreativeMode();
    public static final DamageSource field_76369_e = new DamageSource("drown").setDamageBypassesArmor();
    /** Plain name: generic damage. */
    public static final DamageSource GENERIC = new DamageSource("generic").setDamageBypassesArmor();

    public final String damageType;
    private boolean bypassesArmor;
    private boolean allowedInCreative;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }

    public static DamageSource func_76358_a(LivingEntity mob) {
        return new EntityDamageSource("mob", mob);
    }

    public static DamageSource func_76365_a(PlayerEntity player) {
        return new EntityDamageSource("player", player);
    }

    /** Plain: arrow damage with the shooter as the true source. */
    public static DamageSource causeArrowDamage(Entity arrow, Entity shooter) {
        return new IndirectEntityDamageSource("arrow", arrow, shooter);
    }

    public String getDamageType() { return damageType; }

    /** Plain: the entity that directly did the damage (the arrow), null here. */
    public Entity getImmediateSource() { return null; }

    public Entity func_76346_g() { return null; }

    protected DamageSource setDamageBypassesArmor() { this.bypassesArmor = true; return this; }
    protected DamageSource setDamageAllowedInCreativeMode() { this.allowedInCreative = true; return this; }
    public boolean isUnblockable() { return bypassesArmor; }
    public boolean canHarmInCreative() { return allowedInCreative; }

    @Override
    public String toString() { return "DamageSource(" + damageType + ")"; }
}
