// Stand-in for the loader's IModFile: a mod's jar or folder, where its resources are found.
package net.minecraftforge.forgespi.locating;

import java.nio.file.Path;

public interface IModFile {
    Path findResource(String... path);
}
