/*
 * Attaches the add-on's two per-entity capabilities and ticks one of them. Every living entity
 * gets a materialize-effect provider, and players also get a sin-value provider, each under one of
 * the two resource ids below. The living-update handler then ticks the materialize effect on the
 * server for any entity that carries it. registerCapabilities must run during common setup, before
 * these providers are used, so that the manager knows both capability types and their storages.
 */
package com.braririx.rotp_civilwar;

import com.braririx.rotp_civilwar.effect.MaterializeEffect;
import com.braririx.rotp_civilwar.effect.MaterializeEffectProvider;
import com.braririx.rotp_civilwar.effect.MaterializeEffectStorage;
import com.braririx.rotp_civilwar.effect.SinValue;
import com.braririx.rotp_civilwar.effect.SinValueProvider;
import com.braririx.rotp_civilwar.effect.SinValueStorage;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ROTPcivilwarAddonMain.MOD_ID)
public class CivilWarCapabilities {

    public static final ResourceLocation MATERIALIZE_EFFECT_ID = new ResourceLocation(ROTPcivilwarAddonMain.MOD_ID, "materialize_effect");
    public static final ResourceLocation SIN_VALUE_ID = new ResourceLocation(ROTPcivilwarAddonMain.MOD_ID, "sin_value");

    @SubscribeEvent
    public static void onAttachCapabilitiesEntity(AttachCapabilitiesEvent<Entity> event) {
        // A player is also a LivingEntity, so a player gets both capabilities. Other living
        // entities get only the materialize effect.
        if (event.getObject() instanceof LivingEntity) {
            event.addCapability(MATERIALIZE_EFFECT_ID, new MaterializeEffectProvider());
        }
        if (event.getObject() instanceof PlayerEntity) {
            event.addCapability(SIN_VALUE_ID, new SinValueProvider());
        }
    }

    /**
     * Ticks the materialize effect on the server, so it checks its caster and water every tick.
     */
    @SubscribeEvent
    public static void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
        LivingEntity entity = event.getEntityLiving();
        if (!entity.field_70170_p.func_201670_d()) {
            // ifPresent skips entities that lack the capability, so tick only runs where a
            // provider was attached.
            entity.getCapability(MaterializeEffectProvider.MATERIALIZE_EFFECT_CAP).ifPresent(effect -> effect.tick(entity));
        }
    }

    // 在 FMLCommonSetupEvent 中调用此方法注册能力
    public static void registerCapabilities() {
        // Each register call pairs the capability interface with its storage, and uses its
        // no-argument constructor as the default factory.
        CapabilityManager.INSTANCE.register(MaterializeEffect.class,
                new MaterializeEffectStorage(),
                MaterializeEffect::new);
        CapabilityManager.INSTANCE.register(SinValue.class,
                new SinValueStorage(),
                SinValue::new);
    }
}
