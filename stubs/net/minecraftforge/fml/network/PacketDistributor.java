// Stand-in for Forge 36's net.minecraftforge.fml.network.PacketDistributor, written for this add-on.
package net.minecraftforge.fml.network;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;

/**
 * Picks who gets a message. The stand-in has one (local) client, so a target answers whether it reaches
 * the player with a given entity id.
 */
public class PacketDistributor<T> {
    /** That player. */
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>("PLAYER",
            s -> new PacketTarget("PLAYER", id -> s.get().func_145782_y() == id));
    /** Every player. */
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>("ALL",
            s -> new PacketTarget("ALL", id -> true));
    /** The entity itself (when it is a player) and every player in its (server) world. */
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>("TRACKING_ENTITY_AND_SELF",
            s -> new PacketTarget("TRACKING_ENTITY_AND_SELF", id -> {
                Entity e = s.get();
                return e.func_145782_y() == id || inServerWorld(e);
            }));

    private final String name;
    private final Function<Supplier<T>, PacketTarget> factory;

    private PacketDistributor(String name, Function<Supplier<T>, PacketTarget> factory) {
        this.name = name;
        this.factory = factory;
    }

    private static boolean inServerWorld(Entity e) {
        return e.field_70170_p != null && !e.field_70170_p.field_72995_K;
    }

    public PacketTarget with(Supplier<T> input) {
        return factory.apply(input);
    }

    public PacketTarget noArg() {
        return factory.apply(() -> null);
    }

    @Override
    public String toString() {
        return name;
    }

    public static class PacketTarget {
        private final String kind;
        private final java.util.function.IntPredicate reaches;

        PacketTarget(String kind, java.util.function.IntPredicate reaches) {
            this.kind = kind;
            this.reaches = reaches;
        }

        /** Whether a client whose player has this entity id gets the message (plain). */
        public boolean reachesPlayer(int playerEntityId) {
            return reaches.test(playerEntityId);
        }

        public String kind() {
            return kind;
        }

        @Override
        public String toString() {
            return "PacketTarget[" + kind + "]";
        }
    }
}
