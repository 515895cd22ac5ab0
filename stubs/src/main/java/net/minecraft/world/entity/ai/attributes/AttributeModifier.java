// Stand-in for the game's AttributeModifier: an amount that multiplies an attribute's total (the one operation the mod uses).
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public record AttributeModifier(UUID id, String name, double amount, Operation operation) {
    public enum Operation {
        /**
         * Only MULTIPLY_TOTAL here; the game's enum also has ADDITION and MULTIPLY_BASE.
         */
        MULTIPLY_TOTAL
    }
}
