// Stand-in for RotP's com.github.standobyte.jojo.action.stand.StandEntityHeavyAttack, written for this add-on.
package com.github.standobyte.jojo.action.stand;

import java.util.function.Supplier;

import com.github.standobyte.jojo.entity.stand.*;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;

import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public class StandEntityHeavyAttack extends StandEntityAction {
    private final Supplier<SoundEvent> punchSound;
    private boolean finisher;

    public StandEntityHeavyAttack(StandEntityHeavyAttack.Builder builder) {
        super(builder);
        punchSound = builder.punchSound;
    }

    @Override
    public void standPerform(World world, StandEntity standEntity, IStandPower userPower, StandEntityTask task) { standEntity.playActionSound(punchSound); }

    public boolean isFinisher() { return finisher; }

    public static class Builder extends StandEntityAction.AbstractBuilder<StandEntityHeavyAttack.Builder> {
        private Supplier<SoundEvent> punchSound;

        public Builder() { standOffsetFromUser(0, 0.75, 0); }

        public Builder punchSound(Supplier<SoundEvent> sound) { punchSound = sound; return this; }

        public Builder setFinisherVariation(Supplier<? extends StandEntityHeavyAttack> finisher) {
            StandEntityHeavyAttack attack = finisher.get();
            attack.finisher = true;
            return this;
        }

        @Override
        protected Builder getThis() { return this; }
    }
}
