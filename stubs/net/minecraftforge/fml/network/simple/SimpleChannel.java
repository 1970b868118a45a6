// Stand-in for Forge 36's net.minecraftforge.fml.network.simple.SimpleChannel, written for this add-on.
package net.minecraftforge.fml.network.simple;

import java.util.*;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/** send() encodes the message; when the target reaches the local client's player, a decoded copy goes to its handler (on this thread). */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, Registration> byType = new HashMap<>();
    private final Map<Integer, Registration> byIndex = new TreeMap<>();
    /**
     * Only this stub keeps these sent and delivered counters, read through sentCount and
     * deliveredCount; Forge's SimpleChannel has neither.
     */
    private final Map<Class<?>, Integer> sent = new HashMap<>();
    private final Map<Class<?>, Integer> delivered = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public ResourceLocation getName() { return name; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder,
                                                   Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        Registration r = new Registration(index, messageType, (BiConsumer) encoder, decoder, (BiConsumer) messageConsumer);
        byIndex.put(index, r);
        byType.put(messageType, r);
    }

    public void send(PacketDistributor.PacketTarget target, Object message) {
        Registration r;
        synchronized (this) {
            r = byType.get(message.getClass());
            if (r == null) throw new IllegalArgumentException("Unregistered message type " + message.getClass().getName() + " on channel " + name);
            sent.merge(r.type, 1, Integer::sum);
        }
        PacketBuffer buf = new PacketBuffer();
        buf.writeByte(r.index);
        r.encoder.accept(message, buf);
        Minecraft mc = Minecraft.func_71410_x();
        // A message whose target misses the local player, or that is sent with no client or
        // player, is encoded and then dropped, unlike Forge, which sends it over the network to
        // each targeted player.
        if (mc == null || mc.field_71439_g == null || !target.reachesPlayer(mc.field_71439_g.func_145782_y())) return;
        // client side: read the index, decode, run the handler
        PacketBuffer in = new PacketBuffer(buf.toByteArray());
        int index = in.readByte() & 0xFF;
        synchronized (this) {
            r = byIndex.get(index);
            delivered.merge(r.type, 1, Integer::sum);
        }
        Object msg = r.decoder.apply(in);
        NetworkEvent.Context ctx = new NetworkEvent.Context();
        r.handler.accept(msg, () -> ctx);
    }

    public synchronized List<Class<?>> messageTypes() {
        List<Class<?>> out = new ArrayList<>();
        for (Registration r : byIndex.values()) out.add(r.type);
        return out;
    }

    public synchronized int sentCount(Class<?> type) { return sent.getOrDefault(type, 0); }

    public synchronized int deliveredCount(Class<?> type) { return delivered.getOrDefault(type, 0); }

    @Override
    public String toString() { return "SimpleChannel[" + name + ", " + byIndex.size() + " messages]"; }

    private static final class Registration {
        final int index;
        final Class<?> type;
        final BiConsumer<Object, PacketBuffer> encoder;
        final Function<PacketBuffer, ?> decoder;
        final BiConsumer<Object, Supplier<NetworkEvent.Context>> handler;

        Registration(int index, Class<?> type, BiConsumer<Object, PacketBuffer> encoder, Function<PacketBuffer, ?> decoder, BiConsumer<Object, Supplier<NetworkEvent.Context>> handler) {
            this.index = index;
            this.type = type;
            this.encoder = encoder;
            this.decoder = decoder;
            this.handler = handler;
        }
    }
}
