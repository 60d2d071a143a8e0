// Stand-in for Minecraft's ClientLevel: the client's view of a level, seeing the server level's entities.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ServerLevel server;

    public ClientLevel(ServerLevel server) { this.server = server; }

    @Override public boolean isClientSide() { return true; }
    @Override public Entity getEntity(int id) { return server.getEntity(id); }
    public Iterable<Entity> entitiesForRendering() { return server.getEntitiesOfClass(Entity.class, new net.minecraft.world.phys.AABB(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7)); }
}
