// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.attributes.Attributes (SRG names), written for this add-on.
package net.minecraft.entity.ai.attributes;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Attributes {
    public static final Attribute field_233818_a_ = register("max_health", 20.0D, 1.0D, 1024.0D);
    public static final Attribute field_233819_b_ = register("follow_range", 32.0D, 0.0D, 2048.0D);
    public static final Attribute field_233820_c_ = register("knockback_resistance", 0.0D, 0.0D, 1.0D);
    public static final Attribute field_233821_d_ = register("movement_speed", 0.7D, 0.0D, 1024.0D);
    public static final Attribute field_233822_e_ = register("flying_speed", 0.4D, 0.0D, 1024.0D);
    public static final Attribute field_233823_f_ = register("attack_damage", 2.0D, 0.0D, 2048.0D);
    public static final Attribute ATTACK_KNOCKBACK = register("attack_knockback", 0.0D, 0.0D, 5.0D);

    private static Attribute register(String path, double defaultValue, double min, double max) {
        Attribute attribute = new RangedAttribute("attribute.name.generic." + path, defaultValue, min, max);
        attribute.setRegistryName(new ResourceLocation("minecraft", "generic." + path));
        ForgeRegistries.ATTRIBUTES.register(attribute);
        return attribute;
    }
}
