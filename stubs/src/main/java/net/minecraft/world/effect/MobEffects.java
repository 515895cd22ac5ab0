// Stand-in for the game's MobEffects: the effects the mod's foods name.
package net.minecraft.world.effect;

public class MobEffects {
    /**
     * Plain objects here, not entries registered in the game's effect registry.
     */
    public static final MobEffect ABSORPTION = new MobEffect("absorption");
    public static final MobEffect CONDUIT_POWER = new MobEffect("conduit_power");
    public static final MobEffect DAMAGE_BOOST = new MobEffect("strength");
    public static final MobEffect DAMAGE_RESISTANCE = new MobEffect("resistance");
    public static final MobEffect DOLPHINS_GRACE = new MobEffect("dolphins_grace");
    public static final MobEffect FIRE_RESISTANCE = new MobEffect("fire_resistance");
    public static final MobEffect GLOWING = new MobEffect("glowing");
    public static final MobEffect JUMP = new MobEffect("jump_boost");
    public static final MobEffect MOVEMENT_SPEED = new MobEffect("speed");
    public static final MobEffect NIGHT_VISION = new MobEffect("night_vision");
    public static final MobEffect POISON = new MobEffect("poison");
    public static final MobEffect f_19614_ = POISON;
    public static final MobEffect REGENERATION = new MobEffect("regeneration");
    public static final MobEffect SLOW_FALLING = new MobEffect("slow_falling");
    public static final MobEffect WATER_BREATHING = new MobEffect("water_breathing");
}
