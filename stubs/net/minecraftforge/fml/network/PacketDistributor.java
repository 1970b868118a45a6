// Stand-in for Forge 36's net.minecraftforge.fml.network.PacketDistributor, written for this add-on.
package net.minecraftforge.fml.network;

import java.util.function.Function;
import java.util.function.IntPredicate;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;

/** Picks who gets a message; with one (local) client, a target answers whether it reaches the player with a given entity id. */
public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>(s -> new PacketTarget("PLAYER", id -> s.get().func_145782_y() == id));
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(s -> new PacketTarget("ALL", id -> true));
    /** The entity itself (when it is a player) and every player in its world. */
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(s -> new PacketTarget("TRACKING_ENTITY_AND_SELF", id -> {
        Entity e = s.get();
        return e.func_145782_y() == id || e.field_70170_p != null && e.field_70170_p.func_217369_A().stream().anyMatch(p -> p.func_145782_y() == id);
    }));

    private final Function<Supplier<T>, PacketTarget> factory;

    private PacketDistributor(Function<Supplier<T>, PacketTarget> factory) { this.factory = factory; }

    public PacketTarget with(Supplier<T> input) { return factory.apply(input); }

    public PacketTarget noArg() { return factory.apply(() -> null); }

    public static class PacketTarget {
        private final String kind;
        private final IntPredicate reaches;

        PacketTarget(String kind, IntPredicate reaches) {
            this.kind = kind;
            this.reaches = reaches;
        }

        public boolean reachesPlayer(int playerEntityId) { return reaches.test(playerEntityId); }

        @Override
        public String toString() { return "PacketTarget[" + kind + "]"; }
    }
}
