// Stand-in for Minecraft 1.16.5's net.minecraft.entity.EntityType (SRG names), written for this add-on.
package net.minecraft.entity;

import static net.minecraft.entity.EntityClassification.*;

import java.util.Optional;

import net.minecraft.entity.boss.WitherEntity;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.monster.*;
import net.minecraft.entity.passive.*;
import net.minecraft.entity.passive.horse.LlamaEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    /**
     * Only a subset of vanilla's entity types is defined here.
     */
    public static final EntityType<PlayerEntity> field_200729_aH = vanilla("player", null, MISC, 0.6F, 1.8F, 20, 1);
    public static final EntityType<EnderDragonEntity> field_200802_p = vanilla("ender_dragon", EnderDragonEntity::new, MONSTER, 16.0F, 8.0F, 200, 10);
    public static final EntityType<WitherEntity> field_200760_az = vanilla("wither", WitherEntity::new, MONSTER, 0.9F, 3.5F, 300, 2);
    public static final EntityType<ArmorStandEntity> field_200789_c = vanilla("armor_stand", ArmorStandEntity::new, MISC, 0.5F, 1.975F, 20, 0);
    public static final EntityType<ItemEntity> ITEM = vanilla("item", ItemEntity::new, MISC, 0.25F, 0.25F, 0, 0);
    public static final EntityType<ArrowEntity> ARROW = vanilla("arrow", ArrowEntity::new, MISC, 0.5F, 0.5F, 0, 0);
    public static final EntityType<CowEntity> field_200796_j = vanilla("cow", CowEntity::new, CREATURE, 0.9F, 1.4F, 10, 2);
    public static final EntityType<SheepEntity> field_200737_ac = vanilla("sheep", SheepEntity::new, CREATURE, 0.9F, 1.3F, 8, 2);
    public static final EntityType<PigEntity> field_200784_X = vanilla("pig", PigEntity::new, CREATURE, 0.9F, 0.9F, 10, 2);
    public static final EntityType<ChickenEntity> field_200795_i = vanilla("chicken", ChickenEntity::new, CREATURE, 0.4F, 0.7F, 4, 2);
    public static final EntityType<RabbitEntity> field_200736_ab = vanilla("rabbit", RabbitEntity::new, CREATURE, 0.4F, 0.5F, 3, 2);
    public static final EntityType<CatEntity> field_220360_g = vanilla("cat", CatEntity::new, CREATURE, 0.6F, 0.7F, 10, 3);
    public static final EntityType<WolfEntity> field_200724_aC = vanilla("wolf", WolfEntity::new, CREATURE, 0.6F, 0.85F, 8, 2);
    public static final EntityType<FoxEntity> field_220356_B = vanilla("fox", FoxEntity::new, CREATURE, 0.6F, 0.7F, 10, 2);
    public static final EntityType<SquidEntity> field_200749_ao = vanilla("squid", SquidEntity::new, WATER_CREATURE, 0.8F, 0.8F, 10, 2);
    public static final EntityType<BatEntity> field_200791_e = vanilla("bat", BatEntity::new, AMBIENT, 0.5F, 0.9F, 6, 2);
    public static final EntityType<TurtleEntity> field_203099_aq = vanilla("turtle", TurtleEntity::new, CREATURE, 1.2F, 0.4F, 30, 2);
    public static final EntityType<ZombieEntity> field_200725_aD = vanilla("zombie", ZombieEntity::new, MONSTER, 0.6F, 1.95F, 20, 3);
    public static final EntityType<SkeletonEntity> field_200741_ag = vanilla("skeleton", SkeletonEntity::new, MONSTER, 0.6F, 1.99F, 20, 2);
    public static final EntityType<SpiderEntity> field_200748_an = vanilla("spider", SpiderEntity::new, MONSTER, 1.4F, 0.9F, 16, 2);
    public static final EntityType<CreeperEntity> field_200797_k = vanilla("creeper", CreeperEntity::new, MONSTER, 0.6F, 1.7F, 20, 2);
    public static final EntityType<WitchEntity> field_200759_ay = vanilla("witch", WitchEntity::new, MONSTER, 0.6F, 1.95F, 26, 2);
    public static final EntityType<EndermanEntity> field_200803_q = vanilla("enderman", EndermanEntity::new, MONSTER, 0.6F, 2.9F, 40, 7);
    public static final EntityType<HuskEntity> field_200763_C = vanilla("husk", HuskEntity::new, MONSTER, 0.6F, 1.95F, 20, 3);
    public static final EntityType<DrownedEntity> field_204724_o = vanilla("drowned", DrownedEntity::new, MONSTER, 0.6F, 1.95F, 20, 3);
    public static final EntityType<StrayEntity> field_200750_ap = vanilla("stray", StrayEntity::new, MONSTER, 0.6F, 1.99F, 20, 2);
    public static final EntityType<ZombifiedPiglinEntity> ZOMBIFIED_PIGLIN = vanilla("zombified_piglin", ZombifiedPiglinEntity::new, MONSTER, 0.6F, 1.95F, 20, 5);
    public static final EntityType<BeeEntity> BEE = vanilla("bee", BeeEntity::new, CREATURE, 0.7F, 0.6F, 10, 2);
    public static final EntityType<PolarBearEntity> POLAR_BEAR = vanilla("polar_bear", PolarBearEntity::new, CREATURE, 1.4F, 1.4F, 30, 6);
    public static final EntityType<LlamaEntity> LLAMA = vanilla("llama", LlamaEntity::new, CREATURE, 0.9F, 1.87F, 15, 2);

    // raw EntityType parameter so that overloaded constructor references (Foo::new) infer T
    public interface IFactory<T extends Entity> {
        @SuppressWarnings("rawtypes")
        T create(EntityType type, World world);
    }

    private final IFactory<T> factory;
    private final EntityClassification classification;
    private final float width, height;
    private double vanillaHealth, vanillaAttackDamage;

    /**
     * Takes only factory, classification and size; vanilla's other settings, such as fire immunity
     * and spawn rules, do not exist here.
     */
    public EntityType(IFactory<T> factory, EntityClassification classification, float width, float height) {
        this.factory = factory;
        this.classification = classification;
        this.width = width;
        this.height = height;
    }

    /**
     * Not in vanilla: health and attack figures are kept on the type, while vanilla keeps them in
     * entity attributes.
     */
    private static <T extends Entity> EntityType<T> vanilla(String id, IFactory<T> factory, EntityClassification cls, float w, float h, double health, double attack) {
        EntityType<T> type = new EntityType<>(factory, cls, w, h);
        type.vanillaHealth = health;
        type.vanillaAttackDamage = attack;
        type.setRegistryName(new ResourceLocation("minecraft", id));
        ForgeRegistries.ENTITIES.register(type);
        return type;
    }

    public T func_200721_a(World world) { return factory == null ? null : factory.create(this, world); }
    public EntityClassification func_220339_d() { return classification; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public double getVanillaHealth() { return vanillaHealth; }
    public double getVanillaAttackDamage() { return vanillaAttackDamage; }

    public static Optional<EntityType<?>> func_220327_a(String id) {
        try {
            return Optional.ofNullable(ForgeRegistries.ENTITIES.getValue(new ResourceLocation(id)));
        } catch (RuntimeException e) {
            return Optional.empty();
        }
    }

    public static ResourceLocation func_200718_a(EntityType<?> type) { return type.getRegistryName(); }

    @Override
    public String toString() { return "EntityType[" + getRegistryName() + "]"; }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private final EntityClassification classification;
        private float width = 0.6F, height = 1.8F;

        private Builder(IFactory<T> factory, EntityClassification classification) {
            this.factory = factory;
            this.classification = classification;
        }

        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) { return new Builder<>(factory, classification); }

        public Builder<T> func_220321_a(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Both settings are dropped here; Forge's builder keeps them for network tracking of the
         * entity.
         */
        public Builder<T> setUpdateInterval(int ticks) { return this; }
        public Builder<T> setTrackingRange(int chunks) { return this; }

        // the registry name comes from the DeferredRegister entry
        public EntityType<T> func_206830_a(String id) { return new EntityType<>(factory, classification, width, height); }
    }
}
