// Stand-in for the loader's config sync: loads a server config sent as TOML bytes into the matching registered spec.
package net.neoforged.neoforge.network;

import com.electronwill.nightconfig.core.io.ParsingException;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigSync {
    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigSync.class);

    public static void receiveSyncedConfig(byte[] contents, String fileName) {
        ModConfig config = ConfigTracker.INSTANCE.fileMap().get(fileName);
        if (config == null) {
            LOGGER.warn("Received synced config for unknown file {}, ignoring it", fileName);
            return;
        }
        // Loads the bytes on any connection, whereas the loader skips a synced config when the
        // server is the local one.
        try {
            config.getSpec().load(TomlFormat.instance().createParser().parse(new ByteArrayInputStream(contents), StandardCharsets.UTF_8));
        } catch (ParsingException e) {
            LOGGER.error("Could not parse synced config {}, keeping the current values", fileName, e);
        }
    }
}
