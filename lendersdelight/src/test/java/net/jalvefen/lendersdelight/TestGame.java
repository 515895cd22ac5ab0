/*
 * Shared set-up for every test class. boot() creates a temporary run folder holding a data pack
 * and builds the GameHost; stat() and foods() add stat files; start() or mode() then write the
 * server config and start or restart the server. host, dev, run and pack are static, shared by all
 * tests in a class.
 */
package net.jalvefen.lendersdelight;

import gamehost.GameHost;
import gamehost.Out;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.jalvefen.lendersdelight.coomon.stat.PlayerStatProvider;
import net.jalvefen.lendersdelight.coomon.stat.IPlayerStat;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * Boots the stand-in game with the mod once per test class (each class runs in its own process), with a
 * data pack and a server config written by the test.
 */
public final class TestGame {
    public static GameHost host;
    public static ServerPlayer dev;
    public static Path run;
    public static Path pack;

    public static void boot(boolean dedicated, List<String> otherMods) throws Exception {
        // A fresh temporary folder per boot keeps files from other runs out.
        run = Files.createTempDirectory("run");
        pack = run.resolve("pack");
        write(pack.resolve("pack.mcmeta"), "{\"pack\":{\"description\":\"test\",\"pack_format\":15}}");
        host = new GameHost(run, List.of(pack), otherMods, dedicated);
    }

    /** A stat file of the test's data pack: data/lendersdelight/stats/NAME.json. */
    public static void stat(String name, String json) {
        write(pack.resolve("data/lendersdelight/stats/" + name + ".json"), json);
    }

    /** Starts (or restarts) the server with these lines in lendersdelight-server.toml. */
    public static void start(String serverConfig) {
        // dev is null only before the first start, so stopServer runs only after a server has run.
        if (dev != null) host.stopServer();
        write(run.resolve("serverconfig/lendersdelight-server.toml"), serverConfig);
        dev = host.startServer();
    }

    /** Restarts the server with this config and clears Dev's stats. */
    public static void mode(String serverConfig) {
        start(serverConfig);
        // The reset clears stats and food uses, which start() alone keeps.
        command(dev, "/lendersdelight stat reset Dev");
    }

    /** berserker: armor 2, luck 1.5, capped 2; ignis: movement speed 50, luck 10. */
    public static void foods() {
        stat("berserker", "{\"item\":\"lendersdelight:berserker\",\"stats\":{\"armor_boost\":2,\"luck\":1.5},\"capped\":2}");
        stat("ignis", "{\"item\":\"lendersdelight:ignis\",\"stats\":{\"speed_boost\":50,\"luck\":10}}");
    }

    public static IPlayerStat stats(Player player) {
        // orElse(null) gives null for a player without the capability, so a test then fails with a
        // NullPointerException.
        return player.getCapability(PlayerStatProvider.PLAYER_STAT).orElse(null);
    }

    /** Runs a command as the player and returns what was printed meanwhile. */
    public static String command(ServerPlayer player, String command) {
        // Out.LINES is shared, so clearing it first leaves only this command's output in the
        // result.
        Out.LINES.clear();
        host.command(player, command);
        return String.join("\n", Out.LINES);
    }

    static void write(Path file, String text) {
        try {
            // Creating parent folders first lets callers write nested paths such as
            // data/lendersdelight/stats.
            Files.createDirectories(file.getParent());
            Files.writeString(file, text);
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
