// Stand-in for the loader's ModList: the ids of the loaded mods and the files of those the loader read.
package net.minecraftforge.fml;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraftforge.forgespi.language.IModFileInfo;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, Path> mods = new LinkedHashMap<>();

    public static ModList get() {
        return INSTANCE;
    }

    /** Called by the stand-in loader; root is null for a mod that is only said to be present. */
    public void add(String modId, @Nullable Path root) {
        mods.put(modId, root);
    }

    public boolean isLoaded(String modId) {
        return mods.containsKey(modId);
    }

    @Nullable
    public IModFileInfo getModFileById(String modId) {
        Path root = mods.get(modId);
        return root == null ? null : () -> path -> root.resolve(String.join("/", path));
    }
}
