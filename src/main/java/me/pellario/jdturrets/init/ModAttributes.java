/*
 * Registers one attribute, the turret attack range, through the platform registry service and
 * keeps a supplier of its holder.
 */
package me.pellario.jdturrets.init;

import java.util.function.Supplier;

import me.pellario.jdturrets.platform.Services;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

public class ModAttributes {
    /**
     * Defaults to 0 and is bounded to 0..100; the range chips in ModItems add flat amounts to it.
     */
    public static final Supplier<Holder<Attribute>> ATTACK_RANGE = Services.REGISTRY.registerAttribute("attack_range",
            () -> new RangedAttribute("attributes.jdturrets.attack_range", 0, 0, 100));

    public static void init() {}
}
