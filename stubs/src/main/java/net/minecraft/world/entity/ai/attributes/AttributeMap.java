// Stand-in for Minecraft's AttributeMap: an entity's attribute instances, from its type's supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;

public class AttributeMap {
    private final Map<Holder<Attribute>, AttributeInstance> instances = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        supplier.values().forEach((attribute, base) -> instances.put(attribute, new AttributeInstance(attribute, base)));
    }

    public AttributeInstance getInstance(Holder<Attribute> attribute) { return instances.get(attribute); }
}
