// Stand-in for the loader's ModLoadingContext: knows which mod is being constructed and registers its configs.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    /**
     * One instance shared by every thread, whereas the loader keeps a separate loading context for
     * each thread.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private volatile String activeModId;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void setActiveModId(String modId) {
        activeModId = modId;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        new ModConfig(type, spec, requireModId());
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        new ModConfig(type, spec, requireModId(), fileName);
    }

    private String requireModId() {
        if (activeModId == null) throw new IllegalStateException("Cannot register a config: no mod is being constructed");
        return activeModId;
    }
}
