// Stand-in for Forge 36's net.minecraftforge.fml.network.NetworkEvent, written for this add-on.
package net.minecraftforge.fml.network;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    /** Handed to a message handler; the stand-in's client runs on the caller's thread, so work runs at once. */
    public static class Context {
        private final ServerPlayerEntity sender;
        private boolean packetHandled;
        private int workRun;

        public Context(@Nullable ServerPlayerEntity sender) {
            this.sender = sender;
        }

        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            runnable.run();
            workRun++;
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }

        public boolean getPacketHandled() {
            return packetHandled;
        }

        /** The sending player for client-to-server messages; null on the client. */
        @Nullable
        public ServerPlayerEntity getSender() {
            return sender;
        }

        public int workRun() {
            return workRun;
        }
    }
}
