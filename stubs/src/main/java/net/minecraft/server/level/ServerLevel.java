// Stand-in for Minecraft's ServerLevel: a level on the server, with its players.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) { this.server = server; }

    @Override public boolean isClientSide() { return false; }
    @Override public MinecraftServer getServer() { return server; }

    @Override
    public boolean addFreshEntity(Entity entity) {
        // Unlike Minecraft, adding a player entity also puts it on the server's player list.
        if (entity instanceof ServerPlayer player) server.getPlayerList().getPlayers().add(player);
        return super.addFreshEntity(entity);
    }

    public List<ServerPlayer> players() {
        return entities.values().stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
    }
}
