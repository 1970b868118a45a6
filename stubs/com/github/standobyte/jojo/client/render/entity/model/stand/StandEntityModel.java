// Stand-in for RotP's com.github.standobyte.jojo.client.render.entity.model.stand.StandEntityModel, written for this add-on.
package com.github.standobyte.jojo.client.render.entity.model.stand;

import com.github.standobyte.jojo.entity.stand.StandEntity;

import net.minecraft.client.renderer.entity.model.AgeableModel;
import net.minecraft.client.renderer.entity.model.IHasArm;

public abstract class StandEntityModel<T extends StandEntity> extends AgeableModel<T> implements IHasArm {
}
