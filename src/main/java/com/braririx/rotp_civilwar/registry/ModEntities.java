/*
 * Declares the mod's two entity types in a deferred register under "rotp_civilwar": an
 * AttachedItemEntity type in the MISC classification and a SummonedMobEntity type in the MONSTER
 * classification. Each builder runs inside a supplier, so a type is built only when the register
 * fires. ModStands also puts the stand's entity type into this same register.
 */
package com.braririx.rotp_civilwar.registry;

import com.braririx.rotp_civilwar.entity.AttachedItemEntity;
import com.braririx.rotp_civilwar.entity.SummonedMobEntity;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> entities = DeferredRegister.create(ForgeRegistries.ENTITIES, "rotp_civilwar");

    public static final RegistryObject<EntityType<AttachedItemEntity>> materializedItem =
            entities.register("materialized_item", () -> EntityType.Builder.func_220322_a(
                    AttachedItemEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).
                    setUpdateInterval(10).
                    func_206830_a("rotp_civilwar:materialized_item"));

    public static final RegistryObject<EntityType<SummonedMobEntity>> materializedSin =
            entities.register("materialized_sin", () -> EntityType.Builder.func_220322_a(
                    SummonedMobEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.95F).
                    setUpdateInterval(3).setTrackingRange(8).
                    func_206830_a("rotp_civilwar:materialized_sin"));
        }
