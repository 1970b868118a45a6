// Stand-in for RotP's com.github.standobyte.jojo.action.stand.StandEntityMeleeBarrage, written for this add-on.
package com.github.standobyte.jojo.action.stand;

import java.util.function.Supplier;

import com.github.standobyte.jojo.entity.stand.StandEntity;
import com.github.standobyte.jojo.entity.stand.StandEntityTask;
import com.github.standobyte.jojo.entity.stand.StandPose;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;

import net.minecraft.world.World;
import net.minecraft.util.SoundEvent;

/** Held barrage (up to 40 ticks): plays its hit sound every 4 ticks. */
public class StandEntityMeleeBarrage extends StandEntityAction {
    private final Supplier<SoundEvent> hitSound;

    public StandEntityMeleeBarrage(StandEntityMeleeBarrage.Builder builder) {
        super(builder);
        this.hitSound = builder.hitSound;
    }

    public Supplier<SoundEvent> getHitSound() { return hitSound; }

    @Override
    public void standTickPerform(World world, StandEntity standEntity, IStandPower userPower, StandEntityTask task) {
        if (task.getTick() % 4 == 0) {
            standEntity.playActionSound(hitSound);
        }
    }

    @Override
    public boolean noFinisherBarDecay() {
        return true;
    }

    public static class Builder extends StandEntityAction.AbstractBuilder<StandEntityMeleeBarrage.Builder> {
        private Supplier<SoundEvent> hitSound;

        public Builder() {
            holdType(40);
            standPose(StandPose.BARRAGE);
            standOffsetFromUser(0, 0.75, 0);
        }

        public Builder barrageHitSound(Supplier<SoundEvent> sound) {
            this.hitSound = sound;
            return this;
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }
}
