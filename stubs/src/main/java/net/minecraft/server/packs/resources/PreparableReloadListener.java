// Stand-in for the game's PreparableReloadListener: something that reloads from the resource manager.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
    /**
     * Runs at once on the caller's thread here, where the game's reload returns a future and takes
     * executors.
     */
    void reload(ResourceManager manager);
}
