// Stand-in for RotP's com.github.standobyte.jojo.client.ui.actionshud.ActionsOverlayGui, written for this add-on.
package com.github.standobyte.jojo.client.ui.actionshud;

import com.github.standobyte.jojo.client.ClientUtil;
import com.github.standobyte.jojo.power.IPower;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.github.standobyte.jojo.power.impl.stand.type.StandType;

import net.minecraft.entity.player.PlayerEntity;

public class ActionsOverlayGui {
    /** Stand-in's own choice of UI colour when the local player has no stand: white. */
    public static final int DEFAULT_STAND_UI_COLOR = 0xFFFFFF;

    /** The power's UI colour (a stand's colour), -1 if it has none. */
    public static int getPowerUiColor(IPower<?, ?> power) {
        if (power == null) return -1;
        Object type = power.getType();
        if (type instanceof StandType) {
            return ((StandType<?>) type).getColor();
        }
        return -1;
    }

    /** UI colour for that kind of power: the local player's stand colour, else DEFAULT_STAND_UI_COLOR. */
    public static int getPowerUiColor(IPower.PowerClassification classification) {
        if (classification == IPower.PowerClassification.STAND) {
            PlayerEntity player = ClientUtil.getClientPlayer();
            if (player != null) {
                IStandPower power = IStandPower.getStandPowerOptional(player).orElse(null);
                int color = getPowerUiColor(power);
                if (color != -1) return color;
            }
        }
        return DEFAULT_STAND_UI_COLOR;
    }
}
