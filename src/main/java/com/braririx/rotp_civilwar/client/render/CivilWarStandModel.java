package com.braririx.rotp_civilwar.client.render;

import com.github.standobyte.jojo.client.render.entity.model.stand.HumanoidStandModel;
import com.braririx.rotp_civilwar.entity.FlaggedStandEntity;

/**
 * The Civil War stand's model: the humanoid stand body on a 128 by 128 texture.
 */
public class CivilWarStandModel extends HumanoidStandModel<FlaggedStandEntity> {
    /**
     * Keeps the humanoid stand model's default constructor and adds no parts of its own.
     */
    public CivilWarStandModel() {
        super();
    }
}
