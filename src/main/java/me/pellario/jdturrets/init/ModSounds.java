/*
 * Registers four turret sound events, for shooting, placing, hurting and destroying, each with a
 * jdturrets id equal to its registry name.
 */
package me.pellario.jdturrets.init;

import java.util.function.Supplier;

import me.pellario.jdturrets.platform.Services;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class ModSounds {
    /**
     * A variable-range event lets the hearing distance grow with the volume the sound is played
     * at.
     */
    public static final Supplier<SoundEvent> TURRET_SHOOT = Services.REGISTRY.registerSound("turret_shoot",
            () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("jdturrets", "turret_shoot")));

    public static final Supplier<SoundEvent> TURRET_PLACE = Services.REGISTRY.registerSound("turret_place",
            () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("jdturrets", "turret_place")));

    public static final Supplier<SoundEvent> TURRET_HURT = Services.REGISTRY.registerSound("turret_hurt",
            () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("jdturrets", "turret_hurt")));

    public static final Supplier<SoundEvent> TURRET_DESTROY = Services.REGISTRY.registerSound("turret_destroy",
            () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("jdturrets", "turret_destroy")));

    /**
     * Empty; calling it initializes the class so the four registrations run.
     */
    public static void init() {}

}
