// Stand-in for Minecraft 1.16.5's net.minecraft.potion.EffectInstance (SRG names), written for this add-on.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;

public class EffectInstance {
    private final Effect effect;
    private int duration, amplifier;
    private boolean ambient, showParticles;

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
    }

    public Effect func_188419_a() { return effect; }
    public int func_76459_b() { return duration; }
    public int func_76458_c() { return amplifier; }
    public boolean func_82720_e() { return ambient; }
    public boolean func_188418_e() { return showParticles; }

    // a newer instance: higher level wins, same level takes the longer time; true if changed
    public boolean combine(EffectInstance other) {
        if (other.amplifier > amplifier) amplifier = other.amplifier;
        else if (other.amplifier != amplifier || other.duration <= duration) return false;
        duration = other.duration;
        ambient = other.ambient;
        showParticles = other.showParticles;
        return true;
    }

    public boolean tick(LivingEntity entity) {
        if (duration > 0) {
            if (effect.func_76397_a(duration, amplifier)) effect.func_76394_a(entity, amplifier);
            duration--;
        }
        return duration > 0;
    }
}
