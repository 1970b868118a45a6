// Stand-in for Minecraft 1.16.5's net.minecraft.util.registry.Bootstrap (SRG names), written for this add-on.
package net.minecraft.util.registry;

public class Bootstrap {
    /** register: initialises the vanilla constant classes so they fill the registries (idempotent). */
    public static void func_151354_b() {
        // Initialises only six classes, far fewer than Minecraft.
        for (String name : new String[] {"net.minecraft.util.SoundEvents", "net.minecraft.particles.ParticleTypes",
                "net.minecraft.entity.ai.attributes.Attributes", "net.minecraft.potion.Effects", "net.minecraft.item.Items", "net.minecraft.entity.EntityType"}) {
            try {
                Class.forName(name, true, Bootstrap.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Bootstrap: missing " + name, e);
            }
        }
    }
}
