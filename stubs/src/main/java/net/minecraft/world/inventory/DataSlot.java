// Stand-in for Minecraft's DataSlot: one synced int of a menu.
package net.minecraft.world.inventory;

public abstract class DataSlot {
    public abstract int get();
    public abstract void set(int value);

    public static DataSlot forContainer(ContainerData data, int index) {
        return new DataSlot() {
            public int get() { return data.get(index); }
            public void set(int value) { data.set(index, value); }
        };
    }

    public static DataSlot standalone() { return forContainer(new SimpleContainerData(1), 0); }
}
