// Stand-in for the game's Attributes: the living-entity attributes the mod reads and changes.
package net.minecraft.world.entity.ai.attributes;

/**
 * These carry only bounds, with no default value as the game's ranged attributes have.
 */
public class Attributes {
    public static final Attribute f_22276_ = new Attribute("max_health", 1, 1024);
    public static final Attribute f_22278_ = new Attribute("knockback_resistance", 0, 1);
    public static final Attribute f_22279_ = new Attribute("movement_speed", 0, 1024);
    public static final Attribute f_22281_ = new Attribute("attack_damage", 0, 2048);
    public static final Attribute f_22283_ = new Attribute("attack_speed", 0, 1024);
    public static final Attribute f_22284_ = new Attribute("armor", 0, 30);
    public static final Attribute f_22285_ = new Attribute("armor_toughness", 0, 20);
    public static final Attribute f_22286_ = new Attribute("luck", -1024, 1024);
}
