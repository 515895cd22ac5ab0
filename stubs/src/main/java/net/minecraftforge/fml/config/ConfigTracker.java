// Stand-in for the loader's ConfigTracker: keeps every ModConfig by file name and loads/unloads them from a config folder.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.ParsingException;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigTracker.class);
    final Map<String, ModConfig> files = new ConcurrentHashMap<>();

    public Map<String, ModConfig> fileMap() {
        return Collections.unmodifiableMap(files);
    }

    public void loadConfigs(ModConfig.Type type, Path folder) {
        for (ModConfig config : files.values()) {
            if (config.getType() != type) continue;
            Path file = folder.resolve(config.getFileName());
            boolean rewrite = !Files.exists(file);
            CommentedConfig data = TomlFormat.newConfig();
            if (!rewrite) {
                try {
                    // The file is read once. Later edits on disk are not picked up, unlike the
                    // loader, which keeps a file config open and watches it for changes.
                    data = TomlFormat.instance().createParser().parse(file, FileNotFoundAction.THROW_ERROR);
                } catch (ParsingException e) {
                    LOGGER.error("Could not parse config file {}, replacing it with defaults", file, e);
                    rewrite = true;
                }
            }
            if (config.getSpec().load(data) > 0 || rewrite) config.getSpec().save(file);
            config.setFullPath(file);
        }
    }

    public void unloadConfigs(ModConfig.Type type) {
        files.values().stream().filter(c -> c.getType() == type).forEach(c -> c.getSpec().unload());
    }
}
