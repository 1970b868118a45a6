// Stand-in for Forge 36's net.minecraftforge.registries.ForgeRegistries, written for this add-on.
package net.minecraftforge.registries;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleType;
import net.minecraft.potion.Effect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/** Only class literals are used here, so the vanilla classes are not initialised; they register their own constants. */
public class ForgeRegistries {
    /**
     * Forge has more registries, BLOCKS among them; only these six exist here.
     */
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event", SoundEvent.class);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make("particle_type", ParticleType.class);
    public static final IForgeRegistry<Effect> POTIONS = make("mob_effect", Effect.class);
    public static final IForgeRegistry<Attribute> ATTRIBUTES = make("attribute", Attribute.class);
    public static final IForgeRegistry<Item> ITEMS = make("item", Item.class);
    public static final IForgeRegistry<EntityType<?>> ENTITIES = make("entity_type", EntityType.class);

    private static <T extends IForgeRegistryEntry<T>> IForgeRegistry<T> make(String name, Class<?> type) {
        return RegistryManager.ACTIVE.<T>create(new ResourceLocation("minecraft", name), type);
    }

    /** The vanilla registries in the order the loader fires their RegistryEvent.Register. */
    public static IForgeRegistry<?>[] vanillaOrder() { return new IForgeRegistry<?>[] {SOUND_EVENTS, PARTICLE_TYPES, POTIONS, ATTRIBUTES, ITEMS, ENTITIES}; }
}
