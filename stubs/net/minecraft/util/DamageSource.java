// Stand-in for Minecraft 1.16.5's net.minecraft.util.DamageSource (SRG names), written for this add-on.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    public static final DamageSource field_76380_i = new DamageSource("outOfWorld");
    public static final DamageSource field_76369_e = new DamageSource("drown");

    /**
     * Ignores the type, unlike Minecraft, which keeps it as the message id.
     */
    public DamageSource(String damageType) { }

    public static DamageSource func_76358_a(LivingEntity mob) { return new EntityDamageSource("mob", mob); }
    public static DamageSource func_76365_a(PlayerEntity player) { return new EntityDamageSource("player", player); }

    public Entity getImmediateSource() { return null; }
    public Entity func_76346_g() { return null; }
}
