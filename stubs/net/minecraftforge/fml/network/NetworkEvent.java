// Stand-in for Forge 36's net.minecraftforge.fml.network.NetworkEvent, written for this add-on.
package net.minecraftforge.fml.network;

import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    /** Handed to a message handler; the stand-in's client runs on the caller's thread, so work runs at once. */
    public static class Context {
        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            runnable.run();
            return CompletableFuture.completedFuture(null);
        }

        /**
         * Ignored here, while Forge records the flag on the context.
         */
        public void setPacketHandled(boolean packetHandled) { }
    }
}
