// Stand-in for the game's resource manager: the selected packs, lowest first, so a later pack's file wins.
package net.minecraft.server.packs.resources;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;

public class ResourceManager {
    private final PackType type;
    private final List<PathPackResources> packs;

    public ResourceManager(PackType type, List<PathPackResources> packs) {
        this.type = type;
        this.packs = packs;
    }

    /**
     * Takes no filter here, unlike the game's method, which also takes a predicate on each path.
     */
    public Map<ResourceLocation, Path> listResources(String directory) {
        Map<ResourceLocation, Path> found = new TreeMap<>();
        packs.forEach(pack -> found.putAll(pack.listResources(type, directory)));
        return found;
    }
}
