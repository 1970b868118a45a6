// Stand-in for Forge 36's net.minecraftforge.api.distmarker.Dist, written for this add-on.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
