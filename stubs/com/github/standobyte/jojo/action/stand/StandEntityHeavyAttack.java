// Stand-in for RotP's com.github.standobyte.jojo.action.stand.StandEntityHeavyAttack, written for this add-on.
package com.github.standobyte.jojo.action.stand;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import com.github.standobyte.jojo.entity.stand.StandEntity;
import com.github.standobyte.jojo.entity.stand.StandEntityTask;
import com.github.standobyte.jojo.entity.stand.StandPose;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;

import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

/** Heavy punch: plays its punch sound when performed; may have a finisher variation. */
public class StandEntityHeavyAttack extends StandEntityAction {
    private final Supplier<SoundEvent> punchSound;
    private final StandEntityHeavyAttack finisherVariation;
    private boolean isFinisher;

    public StandEntityHeavyAttack(StandEntityHeavyAttack.Builder builder) {
        super(builder);
        this.punchSound = builder.punchSound;
        this.finisherVariation = builder.finisherVariation;
    }

    public Supplier<SoundEvent> getPunchSound() { return punchSound; }

    @Nullable
    public StandEntityHeavyAttack getFinisherVariation() { return finisherVariation; }

    public boolean isFinisher() { return isFinisher; }

    @Override
    public void standPerform(World world, StandEntity standEntity, IStandPower userPower, StandEntityTask task) {
        standEntity.playActionSound(punchSound);
    }

    @Override
    public boolean noFinisherBarDecay() {
        return true;
    }

    public static class Builder extends StandEntityAction.AbstractBuilder<StandEntityHeavyAttack.Builder> {
        private Supplier<SoundEvent> punchSound;
        private StandEntityHeavyAttack finisherVariation;

        public Builder() {
            standPose(StandPose.HEAVY_ATTACK);
            standOffsetFromUser(0, 0.75, 0);
        }

        public Builder punchSound(Supplier<SoundEvent> sound) {
            this.punchSound = sound;
            return this;
        }

        /** Gets the finisher at once (it must be registered already) and marks it as a finisher. */
        public Builder setFinisherVariation(Supplier<? extends StandEntityHeavyAttack> finisher) {
            StandEntityHeavyAttack attack = finisher.get();
            attack.isFinisher = true;
            this.finisherVariation = attack;
            return this;
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }
}
