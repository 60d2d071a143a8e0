// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public class SoundEvents {
    public static final SoundEvent IRON_GOLEM_REPAIR = new SoundEvent(Identifier.withDefaultNamespace("entity.iron_golem.repair"));
    public static final SoundEvent GENERIC_EXPLODE = new SoundEvent(Identifier.withDefaultNamespace("entity.generic.explode"));
}
