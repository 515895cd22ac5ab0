/*
 * Builds a fixed table of food definitions as public static constants, each created once when the
 * class loads through FoodProperties.Builder. Each definition sets hunger points, a saturation
 * modifier, optionally faster eating, and any status effects granted on eating. Effects come from
 * the vanilla MobEffects table and the imported ModEffect and ModEffects registries. Each effect
 * is wrapped in a supplier, so its MobEffectInstance is created only when the supplier is called,
 * not when this class is initialised. Every effect is registered with chance 1.0F, so it is
 * applied every time the food is eaten.
 */
package net.jalvefen.lendersdelight.coomon.item;

import com.github.L_Ender.cataclysm.init.ModEffect;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

import vectorwing.farmersdelight.common.registry.ModEffects;

/**
 * Effect arguments follow MobEffectInstance(effect, durationTicks, amplifier, ambient, visible,
 * showIcon). Duration is in game ticks at 20 per second, and amplifier 0 means level I. Saturation
 * gained is nutrition × modifier × 2, capped at the resulting food level, and the food bar itself
 * tops out at 20.
 */
public class FoodValues {
    /**
     * Worked example: 11 nutrition at 0.7 gives 11 × 0.7 × 2 = 15.4 saturation. The effect lasts
     * 200 ticks, which is 10 seconds.
     */
    public static final FoodProperties AMETHYST_CRAB_MEAT_STICK = (new FoodProperties.Builder()).nutrition(11).saturationModifier(0.7F).effect(() -> {
        // ambient and visible are false, so no particles are shown, while showIcon true keeps the
        // effect's icon on screen.
        return new MobEffectInstance(ModEffect.EFFECTBLESSING_OF_AMETHYST, 200, 0, false, false, true);
    }, 1.0F).build();
    /**
     * The sandwich grants the same effect for twice as long as the stick, 400 ticks or 20 seconds,
     * but gives less food: 9 × 0.6 × 2 = 10.8 saturation.
     */
    public static final FoodProperties AMETHYST_CRAB_SANDWICH = (new FoodProperties.Builder()).nutrition(9).saturationModifier(0.6F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTBLESSING_OF_AMETHYST, 400, 0, false, false, true);
    }, 1.0F).build();
	/**
	 * With no .effect call, eating this only restores hunger: 5 nutrition and 5 × 0.3 × 2 = 3
	 * saturation.
	 */
	public static final FoodProperties BERSERKER = (new FoodProperties.Builder()).nutrition(5).saturationModifier(0.3F).build();
	public static final FoodProperties BERSERKER_STICK = (new FoodProperties.Builder()).nutrition(10).saturationModifier(0.6F).effect(() -> {
        return new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 1800, 0, false, false, true);
    }, 1.0F).build();
	/**
	 * Raw meats such as this give low values, and the cooked form further down roughly doubles
	 * them (4 to 8 nutrition, 0.3 to 0.8 modifier).
	 */
	public static final FoodProperties KOBOLETON_MEAT = (new FoodProperties.Builder()).nutrition(4).saturationModifier(0.3F).build();
	public static final FoodProperties COOKED_AMETHYST_CRAB_MEAT = (new FoodProperties.Builder()).nutrition(9).saturationModifier(0.8F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTBLESSING_OF_AMETHYST, 700, 0, false, false, true);
    }, 1.0F).build();
	public static final FoodProperties COOKED_BERSERKER = (new FoodProperties.Builder()).nutrition(8).saturationModifier(0.9F).build();
	public static final FoodProperties COOKED_KOBOLETON_MEAT = (new FoodProperties.Builder()).nutrition(8).saturationModifier(0.8F).build();
	public static final FoodProperties COOKED_CORAL_GOLEM_MEAT = (new FoodProperties.Builder()).nutrition(7).saturationModifier(0.9F).build();
	public static final FoodProperties COOKED_ENDER_GOLEM_MEAT = (new FoodProperties.Builder()).nutrition(8).saturationModifier(0.8F).build();
	/**
	 * A nutrition of 24 exceeds the 20-point food bar, so even from empty the bar fills and the
	 * surplus is lost. Saturation, 24 × 1.2 × 2 = 57.6, is likewise capped at the food level. The
	 * chained .effect calls add four effects, applied in the listed order.
	 */
	public static final FoodProperties COOKED_LEVIATHAN = (new FoodProperties.Builder()).nutrition(24).saturationModifier(1.2F).effect(() -> {
        return new MobEffectInstance(ModEffects.NOURISHMENT, 1200, 0, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTMONSTROUS, 2200, 0, false, false, true);
    }, 1.0F).effect(() -> {
        // Amplifier 1 gives Conduit Power II, and 36000 ticks is 30 minutes.
        return new MobEffectInstance(MobEffects.CONDUIT_POWER, 36000, 1, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.ABSORPTION, 6000, 0, false, false, true);
    }, 1.0F).build();
	/**
	 * A modifier of 0.1 gives 4 × 0.1 × 2 = 0.8 saturation, so this food restores hunger but keeps
	 * the eater full only briefly.
	 */
	public static final FoodProperties COOKED_LIONFISH = (new FoodProperties.Builder()).nutrition(4).saturationModifier(0.1F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTGHOST_FORM, 200, 0, false, false, true);
    }, 1.0F).build();
	/**
	 * The cooked version carries no effects, unlike several other cooked entries here; only the
	 * hunger values change.
	 */
	public static final FoodProperties COOKED_NETHERITE_MONSTROSITY_MEAT = (new FoodProperties.Builder()).nutrition(19).saturationModifier(0.8F).build();
	public static final FoodProperties CORAL_AND_VOID = (new FoodProperties.Builder()).nutrition(9).saturationModifier(0.7F).effect(() -> {
        return new MobEffectInstance(ModEffects.NOURISHMENT, 3600, 0, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 3600, 0, false, false, true);
    }, 1.0F).build();
	public static final FoodProperties CORAL_CHUNK_SANDWICH = (new FoodProperties.Builder()).nutrition(6).saturationModifier(0.8F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTGHOST_FORM, 800, 0, false, false, true);
    }, 1.0F).build();
	public static final FoodProperties CORAL_GOLEM_MEAT = (new FoodProperties.Builder()).nutrition(3).saturationModifier(0.2F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTGHOST_FORM, 500, 0, false, false, true);
    }, 1.0F).build();
	public static final FoodProperties CRYSTALLIZED_CORAL_POTATO = (new FoodProperties.Builder()).nutrition(7).saturationModifier(0.9F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTGHOST_FORM, 1200, 0, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.GLOWING, 3600, 0, false, false, true);
    }, 1.0F).build();
	public static final FoodProperties CRYSTALLIZED_CORAL_ROLL = (new FoodProperties.Builder()).nutrition(4).saturationModifier(0.8F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTGHOST_FORM, 600, 0, false, false, true);
    }, 1.0F).build();
	/**
	 * fast() shortens eating to 16 ticks instead of the default 32. Together with the 100-tick (5
	 * second) effect, this makes the slice a quick, small snack.
	 */
	public static final FoodProperties AMETHYST_CRAB_MEAT_SLICE = (new FoodProperties.Builder()).nutrition(3).saturationModifier(0.1F).fast().effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTBLESSING_OF_AMETHYST, 100, 0, false, false, true);
    }, 1.0F).build();
	public static final FoodProperties COOKED_AMETHYST_CRAB_MEAT_SLICE = (new FoodProperties.Builder()).nutrition(4).saturationModifier(0.1F).fast().effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTBLESSING_OF_AMETHYST, 200, 0, false, false, true);
    }, 1.0F).build();
	public static final FoodProperties CORAL_CHUNK_RED_SLICE = (new FoodProperties.Builder()).nutrition(3).saturationModifier(0.1F).fast().effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTGHOST_FORM, 100, 0, false, false, true);
    }, 1.0F).build();
	/**
	 * A high nutrition of 14 paired with a 0.1 modifier gives only 2.8 saturation, so the hunger
	 * bar refills but drains again soon.
	 */
	public static final FoodProperties MALEDICTUS_HEART_SLICE = (new FoodProperties.Builder()).nutrition(14).saturationModifier(0.1F).fast().effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTMONSTROUS, 100, 0, false, false, true);
    }, 1.0F).build();

	/**
	 * Ghost-form duration here, 1200 ticks, is longer than the 500 ticks of RAW_DEEPLING_MEAT, so
	 * cooking extends the effect as well as the food values.
	 */
	public static final FoodProperties DEEPLING_MEAT = (new FoodProperties.Builder()).nutrition(9).saturationModifier(0.8F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTGHOST_FORM, 1200, 0, false, false, true);
    }, 1.0F).build();
	public static final FoodProperties ENDER_BLOOD = (new FoodProperties.Builder()).nutrition(2).saturationModifier(0.1F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTGHOST_FORM, 200, 0, false, false, true);
    }, 1.0F).build();
	/**
	 * Amplifier 2 on the monstrous effect means level III, and amplifier 1 on COMFORT and
	 * DAMAGE_BOOST means level II. DAMAGE_BOOST runs for 3600 ticks, which is 3 minutes.
	 */
	public static final FoodProperties ENDER_BLOOD_GLAZED_MALEDICTUS_HEART = (new FoodProperties.Builder()).nutrition(21).saturationModifier(1.1F).effect(() -> {
        return new MobEffectInstance(ModEffects.COMFORT, 3200, 1, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTMONSTROUS, 1200, 2, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 6000, 0, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.NIGHT_VISION, 6000, 0, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.DAMAGE_BOOST, 3600, 1, false, false, true);
    }, 1.0F).build();
	public static final FoodProperties FRIED_ABYSSAL_EGG = (new FoodProperties.Builder()).nutrition(15).saturationModifier(0.9F).effect(() -> {
        // This call uses the five-argument constructor, where showIcon takes the value of visible.
        // Since visible is false, no icon is shown for this effect, unlike the six-argument calls
        // that pass true explicitly. 7000 ticks is 350 seconds.
        return new MobEffectInstance(ModEffects.NOURISHMENT, 7000, 0, false, false);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTMONSTROUS, 5000, 0, false, false, true);
    }, 1.0F).build();
	public static final FoodProperties GLAZED_REMNANT_SKULL = (new FoodProperties.Builder()).nutrition(19).saturationModifier(0.9F).effect(() -> {
        // The five-argument form again hides both particles and icon. The JUMP effect below uses
        // the same form, so only the monstrous effect in this entry shows an icon.
        return new MobEffectInstance(ModEffects.COMFORT, 2200, 0, false, false);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTMONSTROUS, 2600, 1, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.JUMP, 6000, 0, false, false);
    }, 1.0F).build();
	public static final FoodProperties GRILLED_LIONFISH = (new FoodProperties.Builder()).nutrition(9).saturationModifier(0.9F).build();
	/**
	 * Of the three effects, only NOURISHMENT uses the five-argument form without an icon. Fire
	 * Resistance runs 6000 ticks (5 minutes) and Speed II runs 3600 ticks (3 minutes).
	 */
	public static final FoodProperties HAM_OF_BERSERKER = (new FoodProperties.Builder()).nutrition(12).saturationModifier(0.9F).effect(() -> {
        return new MobEffectInstance(ModEffects.NOURISHMENT, 1200, 0, false, false);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 6000, 0, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 3600, 1, false, false, true);
    }, 1.0F).build();
	public static final FoodProperties IGNIS = (new FoodProperties.Builder()).nutrition(9).saturationModifier(0.7F).effect(() -> {
        // Fire Resistance for 36000 ticks, which is 30 minutes, is given without an icon because
        // the five-argument constructor is used.
        return new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 36000, 0, false, false);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 6000, 0, false, false, true);
    }, 1.0F).build();
	public static final FoodProperties IMPROVED_DOG_FOOD = (new FoodProperties.Builder()).nutrition(7).saturationModifier(0.7F).build();
	/**
	 * Amplifier 1 gives Jump Boost II for 3600 ticks, which is 3 minutes.
	 */
	public static final FoodProperties KOBOLETON_PUMPKIN = (new FoodProperties.Builder()).nutrition(13).saturationModifier(1.1F).effect(() -> {
        return new MobEffectInstance(ModEffects.NOURISHMENT, 1600, 0, false, false);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.JUMP, 3600, 1, false, false, true);
    }, 1.0F).build();
	/**
	 * The first three effects match COOKED_LEVIATHAN exactly. The cooked entry adds ABSORPTION and
	 * raises nutrition from 14 to 24 and the modifier from 1.0 to 1.2.
	 */
	public static final FoodProperties LEVIATHAN = (new FoodProperties.Builder()).nutrition(14).saturationModifier(1.0F).effect(() -> {
        return new MobEffectInstance(ModEffects.NOURISHMENT, 1200, 0, false, false);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTMONSTROUS, 2200, 0, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.CONDUIT_POWER, 36000, 1, false, false, true);
    }, 1.0F).build();
	/**
	 * NOURISHMENT here runs at amplifier 1 for 6000 ticks but, through the five-argument
	 * constructor, without an icon. The monstrous effect reaches level III via amplifier 2.
	 */
	public static final FoodProperties LEVIATHAN_AND_ABYSSAL_EGG = (new FoodProperties.Builder()).nutrition(22).saturationModifier(1.2F).effect(() -> {
        return new MobEffectInstance(ModEffects.NOURISHMENT, 6000, 1, false, false);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(ModEffects.COMFORT, 4200, 1, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTMONSTROUS, 3200, 2, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.CONDUIT_POWER, 6000, 0, false, false, true);
    }, 1.0F).build();
	public static final FoodProperties LIONFISH_ROLL = (new FoodProperties.Builder()).nutrition(6).saturationModifier(0.3F).build();
	public static final FoodProperties LIONFISH_SLICE = (new FoodProperties.Builder()).nutrition(1).saturationModifier(0.1F).fast().build();
	/**
	 * 24 nutrition at 1.4 would give 67.2 saturation, which the cap holds to the food level.
	 * fast() still makes the heart quick to eat despite its size.
	 */
	public static final FoodProperties MALEDICTUS_HEART = (new FoodProperties.Builder()).nutrition(24).saturationModifier(1.4F).fast().effect(() -> {
        return new MobEffectInstance(ModEffects.COMFORT, 2200, 0, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTMONSTROUS, 1200, 0, false, false, true);
    }, 1.0F).effect(() -> {
		// Amplifier 3 gives Absorption IV for 2900 ticks, which is 145 seconds.
		return new MobEffectInstance(MobEffects.ABSORPTION, 2900, 3, false, false, true);
    }, 1.0F).effect(() -> {
        // Regeneration II for the same 2900 ticks as the absorption above.
        return new MobEffectInstance(MobEffects.REGENERATION, 2900, 1, false, false, true);
    }, 1.0F).effect(() -> {
        // Strength II for 18000 ticks, which is 15 minutes, the longest effect in this entry.
        return new MobEffectInstance(MobEffects.DAMAGE_BOOST, 18000, 1, false, false, true);}, 1.0F).build();
	/**
	 * At 28 nutrition this exceeds a full bar on its own, and fast() keeps the eating time at 16
	 * ticks.
	 */
	public static final FoodProperties MALEDICTUS_HEART_STEW = (new FoodProperties.Builder()).nutrition(28).saturationModifier(1.3F).fast().effect(() -> {
        return new MobEffectInstance(ModEffects.COMFORT, 2000, 0, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTMONSTROUS, 1600, 0, false, false, true);
    }, 1.0F).effect(() -> {
		return new MobEffectInstance(MobEffects.DAMAGE_BOOST, 3600, 1, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance( MobEffects.DAMAGE_RESISTANCE, 6000, 0, false, false, true);
    }, 1.0F).build();
	public static final FoodProperties NETHERITE_MONSTROSITY_MEAT = (new FoodProperties.Builder()).nutrition(6).saturationModifier(0.3F).build();
	public static final FoodProperties PASTA_WITH_WITHERITE = (new FoodProperties.Builder()).nutrition(9).saturationModifier(0.9F).effect(() -> {
        return new MobEffectInstance(ModEffects.COMFORT, 3600, 0, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 6000, 1, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.REGENERATION, 3600, 0, false, false, true);
    }, 1.0F).build();
	public static final FoodProperties RAW_DEEPLING_MEAT = (new FoodProperties.Builder()).nutrition(4).saturationModifier(0.3F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTGHOST_FORM, 500, 0, false, false, true);
    }, 1.0F).build();
	public static final FoodProperties RED_CORAL_STEW = (new FoodProperties.Builder()).nutrition(8).saturationModifier(0.3F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTGHOST_FORM, 700, 0, false, false, true);
    }, 1.0F).build();
	/**
	 * Slow Falling II for 3600 ticks, which is 3 minutes.
	 */
	public static final FoodProperties VOID_CUSTARD = (new FoodProperties.Builder()).nutrition(8).saturationModifier(0.8F).effect(() -> {
        return new MobEffectInstance(MobEffects.SLOW_FALLING, 3600, 1, false, false, true);
    }, 1.0F).build();
	public static final FoodProperties VOID_POPSICLE = (new FoodProperties.Builder()).nutrition(9).saturationModifier(0.7F).build();
	/**
	 * Night Vision at amplifier 1 for 6000 ticks, which is 5 minutes. The monstrous effect lasts
	 * 900 ticks, which is 45 seconds.
	 */
	public static final FoodProperties WATCHER_HEART = (new FoodProperties.Builder()).nutrition(10).saturationModifier(0.9F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTMONSTROUS, 900, 0, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.NIGHT_VISION, 6000, 1, false, false, true);
    }, 1.0F).build();
	public static final FoodProperties ENDER_GOLEM_MEAT = (new FoodProperties.Builder()).nutrition(4).saturationModifier(0.3F).build();
	/**
	 * At 34 nutrition this is the largest hunger value in the table, tied with
	 * SCYLLA_SNAKE_GLAZED_CINDARIA_HAT. Anything above 20 only guarantees a full bar.
	 */
	public static final FoodProperties HONEY_GLAZED_HORN = (new FoodProperties.Builder()).nutrition(34).saturationModifier(0.9F).effect(() -> {
        return new MobEffectInstance(ModEffects.NOURISHMENT, 2900, 0, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTMONSTROUS, 3200, 2, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 6000, 0, false, false, true);
    }, 1.0F).build();
	public static final FoodProperties ENDER_GUARDIAN_CRYSTAL = (new FoodProperties.Builder()).nutrition(22).saturationModifier(1.1F).effect(() -> {
        return new MobEffectInstance(ModEffects.NOURISHMENT, 3200, 0, false, false, true);
    }, 1.0F).effect(() -> {
        // Slow Falling II for 36000 ticks, which is 30 minutes.
        return new MobEffectInstance(MobEffects.SLOW_FALLING, 36000, 1, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 1200, 0, false, false, true);
    }, 1.0F).effect(() -> {
        // Amplifier 4 gives Jump Boost V, but only for 400 ticks, which is 20 seconds.
        return new MobEffectInstance(MobEffects.JUMP, 400, 4, false, false, true);
    }, 1.0F).build();
	public static final FoodProperties CRYSTALLIZED_CORAL_PIE_SLICE = (new FoodProperties.Builder()).nutrition(7).saturationModifier(0.6F).effect(() -> {
        return new MobEffectInstance(MobEffects.GLOWING, 2900, 0, false, false, true);
    }, 1.0F).build();
	public static final FoodProperties CINDARIA_HAT = (new FoodProperties.Builder()).nutrition(7).saturationModifier(0.3F).build();
	public static final FoodProperties COOKED_CRAB_LEGS = (new FoodProperties.Builder()).nutrition(8).saturationModifier(0.9F).build();
	public static final FoodProperties CRAB_LEGS = (new FoodProperties.Builder()).nutrition(4).saturationModifier(0.4F).build();
	public static final FoodProperties HIPPOCAMTUS = (new FoodProperties.Builder()).nutrition(5).saturationModifier(0.5F).build();
	public static final FoodProperties SCYLLA_SNAKE = (new FoodProperties.Builder()).nutrition(24).saturationModifier(0.9F).effect(() -> {
        return new MobEffectInstance(ModEffects.COMFORT, 2200, 0, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.WATER_BREATHING, 36000, 1, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.CONDUIT_POWER, 6000, 0, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.ABSORPTION, 3600, 1, false, false, true);
    }, 1.0F).build();
	/**
	 * Five effects are applied in order, including the monstrous effect at level III (amplifier 2)
	 * and Conduit Power II for 8000 ticks (400 seconds).
	 */
	public static final FoodProperties SCYLLA_SNAKE_GLAZED_CINDARIA_HAT = (new FoodProperties.Builder()).nutrition(34).saturationModifier(1.2F).effect(() -> {
        return new MobEffectInstance(ModEffects.COMFORT, 3200, 1, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(ModEffect.EFFECTMONSTROUS, 1200, 2, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.CONDUIT_POWER, 8000, 1, false, false, true);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.WATER_BREATHING, 30000, 0, false, false, true);
    }, 1.0F).effect(() -> {
        // Dolphin's Grace II for 1200 ticks, which is 60 seconds.
        return new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 1200, 1, false, false, true);
    }, 1.0F).build();
	/**
	 * With no effects, the value comes from food alone: 15 × 1.3 × 2 = 39 saturation, which the
	 * cap reduces to at most the food level.
	 */
	public static final FoodProperties SEA_MEAT_SALAD = (new FoodProperties.Builder()).nutrition(15).saturationModifier(1.3F).build();
	/**
	 * Low nutrition with a moderate modifier gives 2 × 0.7 × 2 = 2.8 saturation.
	 */
	public static final FoodProperties SYMBIOCTO_TENTACLE = (new FoodProperties.Builder()).nutrition(2).saturationModifier(0.7F).build();
	public static final FoodProperties URCHINKIN = (new FoodProperties.Builder()).nutrition(6).saturationModifier(0.7F).effect(() -> {
        // Poison II for 80 ticks, which is 4 seconds, is applied with chance 1.0, so eating this
        // always poisons briefly.
        return new MobEffectInstance(MobEffects.POISON, 80, 1, false, false, true);
    }, 1.0F).build();
	/**
	 * A nutrition of 12 and a modifier of 1.1 give 12 × 1.1 × 2 = 26.4 saturation, capped at the
	 * food level.
	 */
	public static final FoodProperties URCHINKIN_PUMPKIN = (new FoodProperties.Builder()).nutrition(12).saturationModifier(1.1F).effect(() -> {
        return new MobEffectInstance(ModEffects.NOURISHMENT, 1600, 0, false, false, true);
    }, 1.0F).effect(() -> {
        // Regeneration II for 200 ticks (10 seconds) on top of 1600 ticks (80 seconds) of
        // Nourishment.
        return new MobEffectInstance(MobEffects.REGENERATION, 200, 1, false, false, true);
    }, 1.0F).build();
}
