// Stand-in for Minecraft 1.16.5's net.minecraft.world.biome.Biome (SRG names), written for this add-on.
package net.minecraft.world.biome;

public class Biome {
    public enum RainType { NONE, RAIN, SNOW }

    private final RainType precipitation;

    public Biome(RainType precipitation) { this.precipitation = precipitation; }

    /** getPrecipitation */
    public Biome.RainType func_201851_b() { return precipitation; }
}
