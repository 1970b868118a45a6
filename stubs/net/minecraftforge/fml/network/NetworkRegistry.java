// Stand-in for Forge 36's net.minecraftforge.fml.network.NetworkRegistry, written for this add-on.
package net.minecraftforge.fml.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final List<SimpleChannel> CHANNELS = new ArrayList<>();

    /** Both sides run the same code here, so both predicates must accept this side's version. */
    public static synchronized SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                              Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        String version = networkProtocolVersion.get();
        if (!clientAcceptedVersions.test(version)) {
            throw new IllegalStateException("Channel " + name + ": client refuses its own protocol version " + version);
        }
        if (!serverAcceptedVersions.test(version)) {
            throw new IllegalStateException("Channel " + name + ": server refuses its own protocol version " + version);
        }
        for (SimpleChannel c : CHANNELS) {
            if (c.getName().equals(name)) throw new IllegalArgumentException("Network channel " + name + " registered twice");
        }
        SimpleChannel channel = new SimpleChannel(name, version);
        CHANNELS.add(channel);
        return channel;
    }

    /** All channels made so far (plain accessor). */
    public static synchronized List<SimpleChannel> channels() {
        return new ArrayList<>(CHANNELS);
    }

    private NetworkRegistry() {
    }
}
