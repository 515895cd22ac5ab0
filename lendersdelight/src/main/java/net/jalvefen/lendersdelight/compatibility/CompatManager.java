/*
 * Holds the fixed map from compat mod ids to bundled data pack folders, and decides whether a
 * compat mod is preferred.
 */
package net.jalvefen.lendersdelight.compatibility;

import java.util.Map;

import net.jalvefen.lendersdelight.Config;
import net.minecraftforge.fml.ModList;

public class CompatManager {
    private static final Map<String, String> DATAPACKS = Map.of(
            "cataclysm_delicacies", "cataclysm_delicacies_compat"
    );

    public static Map<String, String> getDatapacks() {
        return DATAPACKS;
    }

    /**
     * True only for a loaded mod listed in DATAPACKS; PREFER is read from config once it is
     * loaded, and its default is used before that.
     */
    public static boolean isPrefer(String modId) {
        if (!ModList.get().isLoaded(modId)) {
            return false;
        }
        if (!DATAPACKS.containsKey(modId)) {
            return false;
        }
        return Config.SPEC.isLoaded() ? Config.PREFER.get() : Config.PREFER.getDefault();
    }
}
