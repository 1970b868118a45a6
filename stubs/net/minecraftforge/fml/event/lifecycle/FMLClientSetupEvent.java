// Stand-in for Forge 36's net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent, written for this add-on.
package net.minecraftforge.fml.event.lifecycle;

/** Mod-bus event once the client exists; work enqueued here runs after all mods' listeners. */
public class FMLClientSetupEvent extends ParallelDispatchEvent {
    public FMLClientSetupEvent(String modId) {
        super(modId);
    }
}
