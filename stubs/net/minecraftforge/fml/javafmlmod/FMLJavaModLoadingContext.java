// Stand-in for Forge 36's net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext, written for this add-on.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.StandInLoader;

public class FMLJavaModLoadingContext {
    private final IEventBus modBus;

    public FMLJavaModLoadingContext(IEventBus modBus) { this.modBus = modBus; }

    /** Throws IllegalStateException outside mod loading. */
    public static FMLJavaModLoadingContext get() {
        FMLJavaModLoadingContext ctx = StandInLoader.currentContext();
        if (ctx == null) throw new IllegalStateException("No mod is being loaded right now");
        return ctx;
    }

    public IEventBus getModEventBus() { return modBus; }
}
