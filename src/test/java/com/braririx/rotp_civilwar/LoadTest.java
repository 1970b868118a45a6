/*
 * Checks what loading the add-on registers: the Civil War stand's id, default stats, colour and
 * hotbar order, the two injected capabilities, and the /sinvalue command.
 */
package com.braririx.rotp_civilwar;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.braririx.rotp_civilwar.effect.MaterializeEffectProvider;
import com.braririx.rotp_civilwar.effect.SinValueProvider;
import com.braririx.rotp_civilwar.registry.ModStands;
import com.github.standobyte.jojo.action.stand.StandAction;
import com.github.standobyte.jojo.power.impl.stand.stats.StandStats;
import com.github.standobyte.jojo.power.impl.stand.type.EntityStandType;

class LoadTest {
    @Test
    void loadsStandCapabilitiesAndCommand() {
        GameFixture game = new GameFixture();
        EntityStandType<StandStats> stand = ModStands.civilWarStand.getStandType();
        assertEquals("rotp_civilwar:civilwar", stand.getRegistryName().toString());
        StandStats stats = stand.getDefaultStats();
        // The order is tier 6, power 0, attack speed 10, effective range 8, max range 10,
        // durability 12, precision 10, all compared as doubles.
        assertArrayEquals(new double[] {6, 0, 10, 8, 10, 12, 10}, new double[] {stats.getTier(), stats.getBasePower(),
                stats.getBaseAttackSpeed(), stats.getEffectiveRange(), stats.getMaxRange(), stats.getBaseDurability(), stats.getBasePrecision()});
        assertEquals(0xBE0002, stand.getColor());
        // Both hotbars are compared in order, so reordering their actions fails the test.
        assertEquals(Arrays.asList(ModStands.civilWarPunch.get(), ModStands.civilWarBarrage.get()), Arrays.<StandAction>asList(stand.getAttacks()));
        assertEquals(Arrays.asList(ModStands.civilWarBlock.get(), ModStands.materializeDiscardedItems.get(),
                ModStands.sinValueDetector.get(), ModStands.materializeSin.get()), Arrays.<StandAction>asList(stand.getAbilities()));
        // The two capability fields must be injected, while MATERIALIZE_CAP must stay null.
        assertNotNull(SinValueProvider.SIN_VALUE_CAP);
        assertNotNull(MaterializeEffectProvider.MATERIALIZE_EFFECT_CAP);
        assertNull(MaterializeEffectProvider.MATERIALIZE_CAP);
        // Only the presence of the root command name is checked, not what the command does.
        assertTrue(game.server.getCommandDispatcher().getRoot().getChildren().stream().anyMatch(node -> node.getName().equals("sinvalue")));
    }
}
