// Stand-in for Minecraft 1.16.5's net.minecraft.entity.EntityClassification (SRG names), written for this add-on.
package net.minecraft.entity;

/** Spawn category of an entity type. */
public enum EntityClassification {
    MONSTER("monster"), CREATURE("creature"), AMBIENT("ambient"), WATER_CREATURE("water_creature"), WATER_AMBIENT("water_ambient"), MISC("misc");

    private final String name;

    EntityClassification(String name) { this.name = name; }

    public String getName() { return name; }
}
