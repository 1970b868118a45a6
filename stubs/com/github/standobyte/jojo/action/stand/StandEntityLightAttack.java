// Stand-in for RotP's com.github.standobyte.jojo.action.stand.StandEntityLightAttack, written for this add-on.
package com.github.standobyte.jojo.action.stand;

import java.util.function.Supplier;

import com.github.standobyte.jojo.entity.stand.StandEntity;
import com.github.standobyte.jojo.entity.stand.StandEntityTask;
import com.github.standobyte.jojo.entity.stand.StandPose;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;

import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

/** Single punch: plays its punch sound when performed. */
public class StandEntityLightAttack extends StandEntityAction {
    private final Supplier<SoundEvent> punchSound;

    public StandEntityLightAttack(StandEntityLightAttack.Builder builder) {
        super(builder);
        this.punchSound = builder.punchSound;
    }

    public Supplier<SoundEvent> getPunchSound() { return punchSound; }

    @Override
    public void standPerform(World world, StandEntity standEntity, IStandPower userPower, StandEntityTask task) {
        standEntity.playActionSound(punchSound);
    }

    public static class Builder extends StandEntityAction.AbstractBuilder<StandEntityLightAttack.Builder> {
        private Supplier<SoundEvent> punchSound;

        public Builder() {
            standPose(StandPose.LIGHT_ATTACK);
            standOffsetFromUser(0, 0.75, 0);
        }

        public Builder punchSound(Supplier<SoundEvent> sound) {
            this.punchSound = sound;
            return this;
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }
}
