// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.goal.Goal (SRG names), written for this add-on.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    /** What a running goal controls; a goal holding one keeps lower-priority goals that need it from running. */
    public enum Flag { MOVE, LOOK, JUMP }

    final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    protected void setFlags(Flag... controlled) { for (Flag f : controlled) flags.add(f); }

    public abstract boolean func_75250_a();
    public boolean func_75253_b() { return func_75250_a(); }
    public void func_75249_e() { }
    public void func_75251_c() { }
    public void func_75246_d() { }
}
