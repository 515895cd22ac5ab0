// Stand-in for the game's AttributeInstance: a base value and its modifiers, multiplied into the value.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    /** The client's copy takes the server's base value and modifiers. */
    public void copyFrom(AttributeInstance other) {
        baseValue = other.baseValue;
        modifiers.clear();
        modifiers.putAll(other.modifiers);
    }

    public double m_22135_() {
        // Every modifier scales the total by one plus its amount here; the game also adds to and
        // scales the base for its other operations.
        double total = baseValue;
        for (AttributeModifier modifier : modifiers.values()) {
            total *= 1 + modifier.amount();
        }
        return attribute.sanitize(total);
    }
}
