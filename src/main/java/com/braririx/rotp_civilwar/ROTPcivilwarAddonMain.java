/*
 * Entry point of the add-on. The constructor hooks the deferred registers for entities, sounds,
 * effects, stand actions and stand types onto the mod event bus, then adds two listeners. Common
 * setup registers capabilities, tracked effects and network messages. The attribute event supplies
 * attributes for the summoned mob type.
 */
package com.braririx.rotp_civilwar;

import com.braririx.rotp_civilwar.entity.SummonedMobEntity;
import com.braririx.rotp_civilwar.registry.ModEffects;
import com.braririx.rotp_civilwar.registry.ModEntities;
import com.braririx.rotp_civilwar.registry.ModSoundEvents;
import com.braririx.rotp_civilwar.registry.ModStands;
import com.braririx.rotp_civilwar.network.PacketHandler;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(ROTPcivilwarAddonMain.MOD_ID)
public class ROTPcivilwarAddonMain {
    public static final String MOD_ID = "rotp_civilwar";

    public ROTPcivilwarAddonMain() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        // 注册实体和声音
        ModEntities.entities.register(bus);
        ModSoundEvents.sounds.register(bus);
        ModEffects.effects.register(bus);
        ModStands.actions.register(bus);
        ModStands.standTypes.register(bus);

        bus.addListener(this::onCommonSetup);

        // 实体属性注册
        bus.addListener(this::onEntityAttributeCreation);
    }

    private void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs this block on the main thread rather than on the parallel setup thread.
        // Capabilities are registered here, before any entity has providers attached to it.
        event.enqueueWork(() -> {
            // 注册能力
            CivilWarCapabilities.registerCapabilities();
            ModEffects.registerTrackedEffects();

            // 注册网络包
            PacketHandler.registerMessages();
        });
    }

    private void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        // The attribute builder from SummonedMobEntity is finished and bound to the
        // materializedSin entity type.
        event.put(ModEntities.materializedSin.get(), SummonedMobEntity.createAttributes().func_233813_a_());
    }
}
