// Stand-in for Forge 36's net.minecraftforge.fml.network.simple.SimpleChannel, written for this add-on.
package net.minecraftforge.fml.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * Messages by index. send() encodes the message into a PacketBuffer; when the target reaches the local
 * client's player, the bytes are decoded into a new message and its handler runs (on this thread).
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final String version;
    private final Map<Class<?>, Registration<?>> byType = new LinkedHashMap<>();
    private final Map<Integer, Registration<?>> byIndex = new TreeMap<>();
    private final Map<Class<?>, Integer> sent = new HashMap<>();
    private final Map<Class<?>, Integer> delivered = new HashMap<>();

    public SimpleChannel(ResourceLocation name, String version) {
        this.name = name;
        this.version = version;
    }

    public ResourceLocation getName() {
        return name;
    }

    public String version() {
        return version;
    }

    public synchronized <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder,
                                                   Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (index < 0 || index > 255) throw new IllegalArgumentException("Message index " + index + " out of range");
        if (byIndex.containsKey(index)) throw new IllegalArgumentException("Message index " + index + " used twice on " + name);
        if (byType.containsKey(messageType)) throw new IllegalArgumentException("Message type " + messageType.getName() + " registered twice on " + name);
        Registration<MSG> r = new Registration<>(index, messageType, encoder, decoder, messageConsumer);
        byIndex.put(index, r);
        byType.put(messageType, r);
    }

    /** Encodes the message and delivers it to the local client when the target reaches its player. */
    @SuppressWarnings("unchecked")
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        Registration<MSG> r;
        synchronized (this) {
            r = (Registration<MSG>) byType.get(message.getClass());
            if (r == null) throw new IllegalArgumentException("Unregistered message type " + message.getClass().getName() + " on channel " + name);
            sent.merge(r.type, 1, Integer::sum);
        }
        PacketBuffer buf = new PacketBuffer();
        buf.writeByte(r.index);
        r.encoder.accept(message, buf);
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || !target.reachesPlayer(mc.field_71439_g.func_145782_y())) return;
        receive(buf.toByteArray());
    }

    /** Client side: reads the index, decodes the message and runs its handler (plain). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void receive(byte[] bytes) {
        PacketBuffer in = new PacketBuffer(bytes);
        int index = in.readByte() & 0xFF;
        Registration r;
        synchronized (this) {
            r = byIndex.get(index);
            if (r == null) throw new IllegalStateException("Unknown message index " + index + " on channel " + name);
            delivered.merge(r.type, 1, Integer::sum);
        }
        Object msg = r.decoder.apply(in);
        NetworkEvent.Context ctx = new NetworkEvent.Context(null);
        r.handler.accept(msg, (Supplier<NetworkEvent.Context>) () -> ctx);
    }

    /** Registered message types in index order (plain accessor). */
    public synchronized List<Class<?>> messageTypes() {
        List<Class<?>> out = new ArrayList<>();
        for (Registration<?> r : byIndex.values()) out.add(r.type);
        return out;
    }

    /** Registered indices in order (plain accessor). */
    public synchronized List<Integer> messageIds() {
        return new ArrayList<>(byIndex.keySet());
    }

    /** How many messages of that type were sent (plain). */
    public synchronized int sentCount(Class<?> type) {
        return sent.getOrDefault(type, 0);
    }

    /** How many messages of that type reached the local client (plain). */
    public synchronized int deliveredCount(Class<?> type) {
        return delivered.getOrDefault(type, 0);
    }

    @Override
    public String toString() {
        return "SimpleChannel[" + name + ", version " + version + ", " + byIndex.size() + " messages]";
    }

    private static final class Registration<MSG> {
        final int index;
        final Class<MSG> type;
        final BiConsumer<MSG, PacketBuffer> encoder;
        final Function<PacketBuffer, MSG> decoder;
        final BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler;

        Registration(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
                     BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
            this.index = index;
            this.type = type;
            this.encoder = encoder;
            this.decoder = decoder;
            this.handler = handler;
        }
    }
}
