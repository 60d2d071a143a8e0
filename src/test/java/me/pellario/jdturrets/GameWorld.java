package me.pellario.jdturrets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import stubs.start.FabricStart;

/**
 * A server level with a player standing on stone, joined by this process's client, with the mod
 * started through its Fabric entrypoints.
 */
public class GameWorld {
    public final ServerLevel level;
    public final ServerPlayer player;

    public GameWorld() {
        this(() -> FabricStart.load());
    }

    /**
     * Starts the mod through the given loader's start (each loads the mod once per JVM).
     */
    public GameWorld(Start start) {
        try {
            start.run();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        level = new ServerLevel(new MinecraftServer());
        player = new ServerPlayer(level, "Steve");
        player.setPos(0.5, 1, -3.5);
        level.addFreshEntity(player);
        Minecraft.getInstance().level = new ClientLevel(level);
        Minecraft.getInstance().player = player;
        Minecraft.getInstance().setScreen(null);
    }

    public interface Start {
        void run() throws Exception;
    }

    public BlockPos stone(int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
        return pos;
    }

    public void hold(ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
            Minecraft.getInstance().tick();
        }
    }
}
