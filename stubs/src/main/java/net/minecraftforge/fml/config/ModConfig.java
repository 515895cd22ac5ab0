// Stand-in for the loader's ModConfig: a mod's config spec bound to a file name and a side, tracked by ConfigTracker.
package net.minecraftforge.fml.config;

import java.nio.file.Path;
import java.util.Locale;
import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public enum Type { COMMON, SERVER }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final String fileName;
    private volatile Path fullPath;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId, String fileName) {
        this.type = type;
        this.spec = spec;
        this.fileName = fileName;
        // A repeated file name silently replaces the earlier config here; the loader's tracker
        // throws on that conflict.
        ConfigTracker.INSTANCE.files.put(fileName, this);
    }

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this(type, spec, modId, modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
    }

    public Type getType() {
        return type;
    }

    public String getFileName() {
        return fileName;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    public Path getFullPath() {
        return fullPath;
    }

    void setFullPath(Path fullPath) {
        this.fullPath = fullPath;
    }
}
