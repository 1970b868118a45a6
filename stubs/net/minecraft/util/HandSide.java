// Stand-in for Minecraft 1.16.5's net.minecraft.util.HandSide, written for this add-on.
package net.minecraft.util;

public enum HandSide { LEFT, RIGHT }
