// Stand-in for Minecraft 1.16.5's net.minecraft.entity.Pose (SRG names), written for this add-on.
package net.minecraft.entity;

public enum Pose { STANDING, FALL_FLYING, SLEEPING, SWIMMING, SPIN_ATTACK, CROUCHING, DYING }
