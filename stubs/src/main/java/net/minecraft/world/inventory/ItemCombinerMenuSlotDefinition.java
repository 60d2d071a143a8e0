// Stand-in for Minecraft's ItemCombinerMenuSlotDefinition: two input slots and a result slot.
package net.minecraft.world.inventory;

public record ItemCombinerMenuSlotDefinition(int inputCount) {}
