// Stand-in for RotP's com.github.standobyte.jojo.client.ui.actionshud.ActionsOverlayGui, written for this add-on.
package com.github.standobyte.jojo.client.ui.actionshud;

import com.github.standobyte.jojo.client.ClientUtil;
import com.github.standobyte.jojo.power.IPower;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.github.standobyte.jojo.power.impl.stand.type.StandType;

import net.minecraft.entity.player.PlayerEntity;

public class ActionsOverlayGui {
    public static int getPowerUiColor(IPower<?, ?> power) {
        return power != null && power.getType() instanceof StandType ? ((StandType<?>) power.getType()).getColor() : -1;
    }

    public static int getPowerUiColor(IPower.PowerClassification classification) {
        PlayerEntity player = ClientUtil.getClientPlayer();
        if (classification == IPower.PowerClassification.STAND && player != null) {
            int color = getPowerUiColor(IStandPower.getStandPowerOptional(player).orElse(null));
            if (color != -1) return color;
        }
        return 0xFFFFFF;
    }
}
