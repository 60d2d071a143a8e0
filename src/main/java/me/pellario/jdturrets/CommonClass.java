package me.pellario.jdturrets;

import me.pellario.jdturrets.init.ModAttributes;
import me.pellario.jdturrets.init.ModEntities;
import me.pellario.jdturrets.init.ModItems;
import me.pellario.jdturrets.init.ModMenuTypes;
import me.pellario.jdturrets.init.ModSounds;
import me.pellario.jdturrets.init.ModTabs;

/**
 * Shared start-up, called first by every loader entry: loads the registration classes so their
 * static registrations run. Attributes come before items, whose range chips read ATTACK_RANGE.
 */
public class CommonClass {
    public static void init() {
        ModAttributes.init();
        ModSounds.init();
        ModEntities.init();
        ModItems.init();
        ModMenuTypes.init();
        ModTabs.init();
    }
}
