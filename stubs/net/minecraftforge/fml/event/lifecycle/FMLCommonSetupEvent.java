// Stand-in for Forge 36's net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent, written for this add-on.
package net.minecraftforge.fml.event.lifecycle;

/** Mod-bus event after registries are filled; work enqueued here runs after all mods' listeners. */
public class FMLCommonSetupEvent extends ParallelDispatchEvent {
    public FMLCommonSetupEvent(String modId) {
        super(modId);
    }
}
