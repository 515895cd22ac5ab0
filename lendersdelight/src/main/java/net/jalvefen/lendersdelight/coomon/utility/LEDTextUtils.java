/*
 * Wraps Component.m_237110_ with the mod prefix, so callers pass a short key and the args
 * unchanged.
 */
package net.jalvefen.lendersdelight.coomon.utility;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class LEDTextUtils {
    /**
     * The key is prefixed with "lendersdelight.".
     */
    public static MutableComponent getTranslation(String key, Object... args) {
        return Component.m_237110_("lendersdelight." + key, args);
    }
}
