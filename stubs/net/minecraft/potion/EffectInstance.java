// Stand-in for Minecraft 1.16.5's net.minecraft.potion.EffectInstance (SRG names), written for this add-on.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;

/** An active effect on an entity: kind, ticks left, amplifier (level - 1). */
public class EffectInstance {
    private final Effect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
    }

    public EffectInstance(Effect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public EffectInstance(Effect effect, int duration) {
        this(effect, duration, 0);
    }

    public EffectInstance(EffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.showParticles);
    }

    public Effect func_188419_a() { return effect; }
    public int func_76459_b() { return duration; }
    public int func_76458_c() { return amplifier; }
    public boolean func_82720_e() { return ambient; }
    public boolean func_188418_e() { return showParticles; }
    public boolean isAmbient() { return ambient; }
    public boolean doesShowParticles() { return showParticles; }

    /** Plain: merges a newer instance of the same effect (higher level wins, same level takes the longer time); true if changed. */
    public boolean combine(EffectInstance other) {
        boolean changed = false;
        if (other.amplifier > this.amplifier) {
            this.amplifier = other.amplifier;
            this.duration = other.duration;
            changed = true;
        } else if (other.amplifier == this.amplifier && other.duration > this.duration) {
            this.duration = other.duration;
            changed = true;
        }
        if (changed) {
            this.ambient = other.ambient;
            this.showParticles = other.showParticles;
        }
        return changed;
    }

    /** Plain: one tick; runs the effect's tick action when it says so, counts down; false when it ran out. */
    public boolean tick(LivingEntity entity) {
        if (duration > 0) {
            if (effect.func_76397_a(duration, amplifier)) effect.func_76394_a(entity, amplifier);
            duration--;
        }
        return duration > 0;
    }

    @Override
    public String toString() {
        return effect + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
