// Stand-in for Minecraft 1.16.5's net.minecraft.entity.MoverType (SRG names), written for this add-on.
package net.minecraft.entity;

/** Why an entity moves. */
public enum MoverType { SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER }
