// Stand-in for RotP's com.github.standobyte.jojo.init.power.stand.ModStandsInit, written for this add-on.
package com.github.standobyte.jojo.init.power.stand;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class ModStandsInit {
    /** Name of story part 7. */
    public static final ITextComponent PART_7_NAME = new StringTextComponent("Part 7");
}
