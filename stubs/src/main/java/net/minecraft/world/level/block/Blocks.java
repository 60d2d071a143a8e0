// Stand-in for Minecraft's Blocks: air, a solid block and a replaceable one.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block(true, true);
    public static final Block STONE = new Block(false, false);
    public static final Block SHORT_GRASS = new Block(false, true);
}
