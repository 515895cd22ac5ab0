// Stand-in for the game's PackType: the kind of pack content the host loads (server data, under data/).
package net.minecraft.server.packs;

public enum PackType {
    /**
     * Only server data here; the game's enum also has client resources under assets.
     */
    SERVER_DATA("data");

    private final String directory;

    PackType(String directory) {
        this.directory = directory;
    }

    public String getDirectory() {
        return directory;
    }
}
