// Stand-in for the game's ArmorStand: a living entity that is no creature.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ArmorStand extends LivingEntity {
    /**
     * Gets no attributes here, while the game's armor stand has the living-entity defaults such as
     * max health.
     */
    public ArmorStand(Level level, double x, double y, double z) {
        super(level, "armor_stand", x, y, z);
    }
}
