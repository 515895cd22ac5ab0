/*
 * Enumerates the stat kinds. Each constant has a translation key under stat.lendersdelight, and
 * string formats numbers for stat text.
 */
package net.jalvefen.lendersdelight.coomon.stat;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * The nine stats a food can raise. Ordinals follow declaration order; the stat screen's icon sheet and
 * the synced packets depend on it.
 */
public enum StatType {
    ARMOR_BOOST,
    ATTACK_BOOTS,
    SPEED_BOOST,
    ATTACK_SPEED,
    KNOCKBACK_RESISTANCE,
    SWIM_SPEED,
    HEALTH_BOOST,
    ARMOR_TOUGHNESS,
    LUCK;

    public String getLangKey() {
        return "stat.lendersdelight." + name().toLowerCase(Locale.ROOT);
    }

    /**
     * '.' as the separator and no trailing zeros: 2.0 gives "2", 2.5 gives "2.5".
     */
    public static String string(float value) {
        // NaN and infinities cannot be parsed by BigDecimal, so they keep Float.toString's form.
        if (!Float.isFinite(value)) return Float.toString(value);
        // Going through Float.toString instead of new BigDecimal(value) keeps the short decimal,
        // e.g. 0.1F prints as 0.1, not its long binary expansion.
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }
}
