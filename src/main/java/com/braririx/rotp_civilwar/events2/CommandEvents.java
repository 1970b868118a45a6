/*
 * Hooks into Forge's command registration event and passes its dispatcher to
 * SinValueCommand.register, so the sin value command is added each time commands are registered.
 */
package com.braririx.rotp_civilwar.events2;

import com.braririx.rotp_civilwar.command.SinValueCommand;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rotp_civilwar")
public class CommandEvents {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        SinValueCommand.register(event.getDispatcher());
    }
}
