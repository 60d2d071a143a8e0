// Stand-in for Forge's SimpleChannel: messages by class, each sent through its encoder and decoder to its handler.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final Identifier name;
    private final Supplier<String> protocolVersion;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Class<?>, Message<?>> messages = new LinkedHashMap<>();

    public SimpleChannel(Identifier name, Supplier<String> protocolVersion, Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.protocolVersion = protocolVersion;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    public Identifier getName() { return name; }
    public String getProtocolVersion() { return protocolVersion.get(); }
    public Map<Class<?>, Message<?>> getMessages() { return messages; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        if (messages.values().stream().anyMatch(m -> m.index() == index)) throw new IllegalArgumentException("Message index " + index + " already used");
        messages.put(type, new Message<>(index, encoder, decoder, handler, direction));
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Message<M> registered = (Message<M>) messages.get(message.getClass());
        if (registered == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        if (registered.direction().filter(d -> d != NetworkDirection.PLAY_TO_SERVER).isPresent()) throw new IllegalStateException("Message is not sent to the server");
        if (!serverAcceptedVersions.test(protocolVersion.get())) throw new IllegalStateException("Server refuses protocol " + protocolVersion.get());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        registered.encoder().accept(message, buf);
        // Forge sends the packet to the server and passes the server's player as sender. This stub
        // instead decodes the message and runs the handler at once on the calling thread, with the
        // client's own player as sender.
        NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.getInstance().player);
        registered.handler().accept(registered.decoder().apply(buf), () -> context);
    }

    public record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {}
}
