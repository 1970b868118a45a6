// Stand-in for RotP's com.github.standobyte.jojo.action.stand.StandEntityMeleeBarrage, written for this add-on.
package com.github.standobyte.jojo.action.stand;

import java.util.function.Supplier;

import com.github.standobyte.jojo.entity.stand.*;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;

import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public class StandEntityMeleeBarrage extends StandEntityAction {
    private final Supplier<SoundEvent> hitSound;

    public StandEntityMeleeBarrage(StandEntityMeleeBarrage.Builder builder) {
        super(builder);
        hitSound = builder.hitSound;
    }

    @Override
    public void standTickPerform(World world, StandEntity standEntity, IStandPower userPower, StandEntityTask task) {
        // Only sounds every fourth tick here; RotP's barrage also lands hits.
        if (task.getTick() % 4 == 0) standEntity.playActionSound(hitSound);
    }

    public static class Builder extends StandEntityAction.AbstractBuilder<StandEntityMeleeBarrage.Builder> {
        private Supplier<SoundEvent> hitSound;

        public Builder() { holdType(40).standOffsetFromUser(0, 0.75, 0); }

        public Builder barrageHitSound(Supplier<SoundEvent> sound) { hitSound = sound; return this; }

        @Override
        protected Builder getThis() { return this; }
    }
}
