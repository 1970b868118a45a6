// Stand-in for Minecraft 1.16.5's net.minecraft.entity.MoverType (SRG names), written for this add-on.
package net.minecraft.entity;

/**
 * Only SELF, unlike vanilla's five values.
 */
public enum MoverType { SELF }
