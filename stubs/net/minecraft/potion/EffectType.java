// Stand-in for Minecraft 1.16.5's net.minecraft.potion.EffectType (SRG names), written for this add-on.
package net.minecraft.potion;

/**
 * No text color here, unlike Minecraft's enum.
 */
public enum EffectType { BENEFICIAL, HARMFUL, NEUTRAL }
