// Stand-in for RotP's com.github.standobyte.jojo.power.IPower, written for this add-on.
package com.github.standobyte.jojo.power;

import net.minecraft.entity.LivingEntity;

public interface IPower<P extends IPower<P, T>, T> {
    LivingEntity getUser();
    T getType();

    enum PowerClassification { STAND, NON_STAND }
}
