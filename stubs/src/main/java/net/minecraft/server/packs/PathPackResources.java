// Stand-in for the game's PathPackResources: a pack laid out as a folder (or a folder inside a jar).
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class PathPackResources {
    private final Path root;

    /**
     * The id and builtin flag are ignored here, while the game's pack resources keep both.
     */
    public PathPackResources(String id, Path root, boolean builtin) {
        this.root = root;
    }

    public Path getRoot() {
        return root;
    }

    /** Every file under type/namespace/directory/ of every namespace, by namespace:directory/relative-path. */
    public Map<ResourceLocation, Path> listResources(PackType type, String directory) {
        Map<ResourceLocation, Path> found = new TreeMap<>();
        Path base = root.resolve(type.getDirectory());
        if (!Files.isDirectory(base)) return found;
        try (Stream<Path> namespaces = Files.list(base)) {
            for (Path namespace : namespaces.toList()) {
                Path folder = namespace.resolve(directory);
                if (!Files.isDirectory(folder)) continue;
                try (Stream<Path> files = Files.walk(folder)) {
                    files.filter(Files::isRegularFile).forEach(file -> {
                        ResourceLocation id = ResourceLocation.m_135820_(namespace.getFileName().toString().replace("/", "") + ":" + directory + "/" + folder.relativize(file).toString().replace('\\', '/'));
                        if (id != null) found.put(id, file);
                    });
                }
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        return found;
    }
}
