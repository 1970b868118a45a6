// Stand-in for RotP's com.github.standobyte.jojo.init.power.stand.ModStandsInit, written for this add-on.
package com.github.standobyte.jojo.init.power.stand;

import net.minecraft.util.text.*;

public class ModStandsInit {
    public static final ITextComponent PART_7_NAME = new StringTextComponent("Part 7");
}
