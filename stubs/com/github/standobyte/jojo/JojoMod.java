// Stand-in for RotP's main mod class com.github.standobyte.jojo.JojoMod, written for this add-on.
package com.github.standobyte.jojo;

import java.util.ArrayList;

import com.github.standobyte.jojo.action.Action;
import com.github.standobyte.jojo.capability.entity.*;
import com.github.standobyte.jojo.entity.stand.StandEntity;
import com.github.standobyte.jojo.init.*;
import com.github.standobyte.jojo.init.power.stand.EntityStandRegistryObject;
import com.github.standobyte.jojo.network.PacketManager;
import com.github.standobyte.jojo.power.impl.stand.*;
import com.github.standobyte.jojo.power.impl.stand.type.StandType;

import net.minecraft.entity.*;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

@Mod(JojoMod.MOD_ID)
public class JojoMod {
    public static final String MOD_ID = "jojo";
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
        // Only sounds, particles and status effects are registered in this stub, whereas RotP's
        // mod class also registers its items, blocks, entities and other content.
        ModSounds.SOUNDS.register(modBus);
        ModParticles.PARTICLES.register(modBus);
        ModStatusEffects.EFFECTS.register(modBus);
        modBus.register(this);
        MinecraftForge.EVENT_BUS.register(this);
    }

    public static IForgeRegistry<Action<?>> actions() { return actions; }
    public static IForgeRegistry<StandType<?>> standTypes() { return standTypes; }

    @SubscribeEvent
    public void onCommonSetup(FMLCommonSetupEvent event) {
        CapabilityManager.INSTANCE.register(IStandPower.class, new StandPowerProvider.Storage(), () -> new StandPower(null));
        CapabilityManager.INSTANCE.register(EntityUtilCap.class, new EntityUtilCapProvider.Storage(), () -> new EntityUtilCap(null));
        PacketManager.init();
    }

    @SuppressWarnings("unchecked")
    @SubscribeEvent
    public void onAttributeCreation(EntityAttributeCreationEvent event) {
        for (EntityStandRegistryObject<?, ?> stand : new ArrayList<>(EntityStandRegistryObject.WITH_DEFAULT_ATTRIBUTES)) {
            event.put((EntityType<? extends LivingEntity>) stand.getEntityType(), StandEntity.createDefaultAttributes().func_233813_a_());
        }
    }

    @SubscribeEvent
    public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        Entity entity = event.getObject();
        event.addCapability(new ResourceLocation(MOD_ID, "entity_util"), new EntityUtilCapProvider(entity));
        if (entity instanceof LivingEntity) event.addCapability(new ResourceLocation(MOD_ID, "stand_power"), new StandPowerProvider((LivingEntity) entity));
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getPlayer() instanceof ServerPlayerEntity) PacketManager.sendAllTypesTo((ServerPlayerEntity) event.getPlayer());
    }
}
