// Stand-in for Minecraft's ContainerSynchronizer: where a server menu sends its data values.
package net.minecraft.world.inventory;

public interface ContainerSynchronizer {
    void sendDataChange(AbstractContainerMenu menu, int id, int value);
}
