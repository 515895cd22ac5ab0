// Stand-in for the game's SimpleJsonResourceReloadListener: parses every data/<namespace>/<directory>/**.json
// and hands the map of file id to JSON to apply.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mojang.logging.LogUtils;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

import org.slf4j.Logger;

public abstract class SimpleJsonResourceReloadListener implements PreparableReloadListener {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final Gson gson;
    private final String directory;

    protected SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    @Override
    public void reload(ResourceManager manager) {
        Map<ResourceLocation, JsonElement> map = new LinkedHashMap<>();
        for (Map.Entry<ResourceLocation, Path> entry : manager.listResources(directory).entrySet()) {
            String path = entry.getKey().m_135815_();
            if (!path.endsWith(".json")) continue;
            ResourceLocation id = new ResourceLocation(entry.getKey().m_135827_(), path.substring(directory.length() + 1, path.length() - 5));
            try (Reader reader = Files.newBufferedReader(entry.getValue())) {
                JsonElement json = gson.fromJson(reader, JsonElement.class);
                if (json == null) throw new IllegalStateException("empty file");
                map.put(id, json);
            } catch (Exception exception) {
                LOGGER.error("Couldn't parse data file {} from {}: {}", id, entry.getKey(), exception.toString());
            }
        }
        // The profiler handed on records nothing, as the interface here has no methods.
        m_5787_(map, manager, new ProfilerFiller() {
        });
    }

    protected abstract void m_5787_(Map<ResourceLocation, JsonElement> map, ResourceManager manager, ProfilerFiller profiler);
}
