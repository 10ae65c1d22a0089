// Stand-in for Forge: a channel that encodes each message, decodes it on the other side and hands it to its handler there.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Integer> indexOf = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (byIndex.putIfAbsent(index, new Message<>(type, encoder, decoder, handler)) != null) {
            throw new IllegalArgumentException("Channel " + name + " already has message " + index);
        }
        indexOf.put(type, index);
    }

    /** From the server to the client of this single-player game: to all, or to the one player the client plays. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        if (target.target() == null || (client != null && client.server == target.target())) {
            // Delivery happens at once on the calling thread, and a target other than the local
            // player's server copy is silently dropped; Forge sends a real packet whose handler
            // runs later on a network thread.
            deliver(message, new NetworkEvent.Context());
        }
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkEvent.Context context) {
        Integer index = indexOf.get(message.getClass());
        if (index == null) {
            throw new IllegalArgumentException("Channel " + name + " has no message " + message.getClass().getName());
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        Message<M> type = (Message<M>) byIndex.get(index);
        buf.writeInt(index);
        type.encoder.accept(message, buf);
        Message<M> received = (Message<M>) byIndex.get(buf.readInt());
        received.handler.accept(received.decoder.apply(buf), () -> context);
    }
}
