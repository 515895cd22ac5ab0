/*
 * Defines the server-side spec: global stat switches, a multiplier, the StatMode, display toggles
 * and the CAPPED default, then one section per StatType holding enable and limit. The static block
 * sits textually between the top-level defines and the SPEC field. Because Java runs static
 * initializers in textual order, SPEC is built only after every section exists. Moving SPEC above
 * the block would build a spec without the per-stat sections. isEnableStat, getStatLimit and
 * multiplierValue read the loaded values each time they are called.
 */
package net.jalvefen.lendersdelight;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.jalvefen.lendersdelight.coomon.stat.StatMode;
import net.jalvefen.lendersdelight.coomon.stat.StatType;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Server config (lendersdelight-server.toml), synced to each client when it joins.
 */
public class ServerConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue ENABLE_STAT = BUILDER
            .comment("Whether foods give stats at all")
            .define("enable_stat", true);
    public static final ForgeConfigSpec.DoubleValue STAT_MULTIPLIER = BUILDER
            .comment("Every stat a food gives is multiplied by this; 0 turns gains off")
            .defineInRange("stat_multiplier", 1.0, 0.0, Double.MAX_VALUE);
    public static final ForgeConfigSpec.EnumValue<StatMode> STAT_MODE = BUILDER
            .comment("ACCUMULATE: every bite gives stats; ONCE: each food once; LIMITED: each stat up to its limit; CAPPED: each food up to its capped count")
            .defineEnum("stat_mode", StatMode.ACCUMULATE);
    public static final ForgeConfigSpec.BooleanValue SHOW_STAT_GAIN = BUILDER
            .comment("Show the gained stats above the hotbar")
            .define("show_stat_gain", true);
    public static final ForgeConfigSpec.BooleanValue SHOW_TOOLTIP_STAT = BUILDER
            .comment("List a food's stats in its tooltip")
            .define("show_tooltip_stat", true);
    public static final ForgeConfigSpec.BooleanValue SHOW_STAT_SCREEN = BUILDER
            .comment("Allow the stat screen")
            .define("show_stat_screen", true);
    public static final ForgeConfigSpec.BooleanValue SHOW_STAT_USE = BUILDER
            .comment("In CAPPED mode, show the remaining uses in the tooltip")
            .define("show_stat_use", true);
    public static final ForgeConfigSpec.IntValue CAPPED_DEFAULT = BUILDER
            .comment("In CAPPED mode, how many times a food without its own capped value gives stats")
            .defineInRange("capped_default", 3, 0, Integer.MAX_VALUE);

    /**
     * Both maps are filled in the static block with an entry for every StatType constant, so get
     * never returns null here.
     */
    private static final Map<StatType, ForgeConfigSpec.BooleanValue> ENABLE = new EnumMap<>(StatType.class);
    private static final Map<StatType, ForgeConfigSpec.DoubleValue> LIMIT = new EnumMap<>(StatType.class);

    static {
        for (StatType statType : StatType.values()) {
            // Each stat becomes its own TOML section, for example [armor_boost] with enable and
            // limit keys, which is the shape the tests write.
            BUILDER.push(statType.name().toLowerCase(Locale.ROOT));
            ENABLE.put(statType, BUILDER.define("enable", true));
            LIMIT.put(statType, BUILDER
                    .comment("In LIMITED mode, the attribute value (the first six stats) or the stat percent (the others) at which gains stop")
                    .defineInRange("limit", defaultLimit(statType), 0.0, Double.MAX_VALUE));
            BUILDER.pop();
        }
    }

    public static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * The switch covers all nine constants, so a new StatType will not compile until it has a
     * case. The first six defaults are attribute values and the last three are percentages.
     */
    private static double defaultLimit(StatType statType) {
        return switch (statType) {
            case ARMOR_BOOST -> 30;
            case ATTACK_BOOTS -> 20;
            case SPEED_BOOST -> 0.2;
            case ATTACK_SPEED -> 8;
            case KNOCKBACK_RESISTANCE -> 1;
            case SWIM_SPEED -> 2;
            case HEALTH_BOOST, ARMOR_TOUGHNESS, LUCK -> 100;
        };
    }

    public static boolean isEnableStat(StatType statType) {
        return ENABLE.get(statType).get();
    }

    public static double getStatLimit(StatType statType) {
        return LIMIT.get(statType).get();
    }

    /**
     * Multiplies a raw stat by the configured multiplier, e.g. 1.5 with stat_multiplier 2.0 gives
     * 3.0; a multiplier of 0 turns every gain into 0.
     */
    public static float multiplierValue(float value) {
        return (float) (value * STAT_MULTIPLIER.get());
    }
}
