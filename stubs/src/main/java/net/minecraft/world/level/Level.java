// Stand-in for Minecraft's Level: entities by id and by box, blocks (air by default), and the sounds and entity events it sends.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<String> entityEvents = new ArrayList<>();

    public abstract boolean isClientSide();
    public MinecraftServer getServer() { return null; }
    public RegistryAccess registryAccess() { return RegistryAccess.INSTANCE; }

    public Entity getEntity(int id) { return entities.get(id); }

    public boolean addFreshEntity(Entity entity) {
        entities.put(entity.getId(), entity);
        return true;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : List.copyOf(entities.values())) if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box)) found.add(type.cast(e));
        return found;
    }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }

    /**
     * The except player is ignored in this stub, which only records the sound; the game leaves
     * that player out when it sends the sound.
     */
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, source, pos, volume, pitch));
    }

    public void broadcastEntityEvent(Entity entity, byte event) {
        entityEvents.add(entity.getId() + ":" + event);
        // This stub records the event and runs handleEntityEvent on the same entity at once. In
        // the game, the server sends the event to clients and does not run it on its own entity.
        entity.handleEntityEvent(event);
    }

    public void tick() {
        for (Entity e : List.copyOf(entities.values())) {
            if (e.isRemoved()) continue;
            e.tickCount++;
            e.tick();
        }
        entities.values().removeIf(Entity::isRemoved);
    }

    public record PlayedSound(SoundEvent sound, SoundSource source, BlockPos pos, float volume, float pitch) {}
}
