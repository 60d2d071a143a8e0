// Stand-in for Forge's NetworkRegistry.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.Identifier;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static final List<SimpleChannel> CHANNELS = new ArrayList<>();

    public static SimpleChannel newSimpleChannel(Identifier name, Supplier<String> protocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        // The clientAcceptedVersions test is dropped here; Forge checks it as well.
        SimpleChannel channel = new SimpleChannel(name, protocolVersion, serverAcceptedVersions);
        CHANNELS.add(channel);
        return channel;
    }
}
