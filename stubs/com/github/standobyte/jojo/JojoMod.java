// Stand-in for RotP's main mod class com.github.standobyte.jojo.JojoMod, written for this add-on.
package com.github.standobyte.jojo;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.capability.entity.EntityUtilCap;
import com.github.standobyte.jojo.capability.entity.EntityUtilCapProvider;
import com.github.standobyte.jojo.entity.stand.StandEntity;
import com.github.standobyte.jojo.init.ModParticles;
import com.github.standobyte.jojo.init.ModSounds;
import com.github.standobyte.jojo.init.ModStatusEffects;
import com.github.standobyte.jojo.init.power.stand.EntityStandRegistryObject;
import com.github.standobyte.jojo.network.PacketManager;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.github.standobyte.jojo.power.impl.stand.StandPower;
import com.github.standobyte.jojo.power.impl.stand.StandPowerProvider;
import com.github.standobyte.jojo.power.impl.stand.type.StandType;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryBuilder;

@Mod(JojoMod.MOD_ID)
public class JojoMod {
    public static final String MOD_ID = "jojo";
    public static final ResourceLocation STAND_POWER_CAP_ID = new ResourceLocation(MOD_ID, "stand_power");
    public static final ResourceLocation ENTITY_UTIL_CAP_ID = new ResourceLocation(MOD_ID, "entity_util");

    private static IForgeRegistry<Action<?>> actions;
    private static IForgeRegistry<StandType<?>> standTypes;

    @SuppressWarnings("unchecked")
    public JojoMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // actions first: stand type suppliers get() their actions
        actions = new RegistryBuilder<Action<?>>().setName(new ResourceLocation(MOD_ID, "action"))
                .setType((Class<Action<?>>) (Class<?>) Action.class).create();
        standTypes = new RegistryBuilder<StandType<?>>().setName(new ResourceLocation(MOD_ID, "stand_type"))
                .setType((Class<StandType<?>>) (Class<?>) StandType.class).create();
        ModSounds.SOUNDS.register(modBus);
        ModParticles.PARTICLES.register(modBus);
        ModStatusEffects.EFFECTS.register(modBus);
        modBus.register(new ModBusListener());
        MinecraftForge.EVENT_BUS.register(new ForgeBusListener());
    }

    public static IForgeRegistry<Action<?>> actions() { return actions; }

    public static IForgeRegistry<StandType<?>> standTypes() { return standTypes; }

    public static class ModBusListener {
        @SubscribeEvent
        public void onCommonSetup(FMLCommonSetupEvent event) {
            CapabilityManager.INSTANCE.register(IStandPower.class, new StandPowerProvider.Storage(), () -> new StandPower(null));
            CapabilityManager.INSTANCE.register(EntityUtilCap.class, new EntityUtilCapProvider.Storage(), () -> new EntityUtilCap(null));
            PacketManager.init();
        }

        @SubscribeEvent
        public void onAttributeCreation(EntityAttributeCreationEvent event) {
            for (EntityStandRegistryObject<?, ?> stand : EntityStandRegistryObject.withDefaultAttributes()) {
                @SuppressWarnings("unchecked")
                EntityType<? extends LivingEntity> type = (EntityType<? extends LivingEntity>) stand.getEntityType();
                event.put(type, StandEntity.createDefaultAttributes().func_233813_a_());
            }
        }
    }

    public static class ForgeBusListener {
        @SubscribeEvent
        public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
            Object object = event.getObject();
            if (!(object instanceof Entity)) return;
            Entity entity = (Entity) object;
            event.addCapability(ENTITY_UTIL_CAP_ID, new EntityUtilCapProvider(entity));
            if (entity instanceof LivingEntity) {
                event.addCapability(STAND_POWER_CAP_ID, new StandPowerProvider((LivingEntity) entity));
            }
        }

        @SubscribeEvent
        public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
            if (event.getPlayer() instanceof ServerPlayerEntity) {
                PacketManager.sendAllTypesTo((ServerPlayerEntity) event.getPlayer());
            }
        }
    }
}
