// Stand-in for Minecraft 1.16.5's net.minecraft.entity.monster.IMob (SRG names), written for this add-on.
package net.minecraft.entity.monster;

public interface IMob {
}
