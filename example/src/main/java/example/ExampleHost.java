// The example host: boots the stand-in game with the mod, starts the server with the operator Dev, and
// reads one line at a time from standard input (see the README for the lines it takes).
package example;

import gamehost.GameHost;
import gamehost.Out;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;

public class ExampleHost {
    public static void main(String[] args) throws Exception {
        // The server's log is part of what the host shows, whatever level the build tool asked for.
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
        List<Path> datapacks = new ArrayList<>();
        List<String> mods = new ArrayList<>();
        boolean dedicated = false;
        Path run = Path.of("run");
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--datapack" -> datapacks.add(Path.of(args[++i]));
                case "--with" -> mods.add(args[++i]);
                case "--dedicated" -> dedicated = true;
                case "--run" -> run = Path.of(args[++i]);
                default -> throw new IllegalArgumentException("unknown option " + args[i] + " (--datapack DIR, --with MODID, --dedicated, --run DIR)");
            }
        }
        GameHost host = new GameHost(run, datapacks, mods, dedicated);
        ServerPlayer dev = host.startServer();
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        // The loop ends at end of input or on a line that is exactly quit after stripping, and the
        // server is then stopped.
        for (String line; (line = reader.readLine()) != null && !line.strip().equals("quit"); ) {
            line = line.stripLeading();
            // Leading spaces are removed first, so indented # lines are skipped too. Skipped lines
            // are not echoed.
            if (line.isBlank() || line.startsWith("#")) continue;
            Out.line("> " + line);
            // Re-fetched for every line, because Dev may have left, rejoined or respawned since
            // the last one; it is null while Dev is not in the game.
            dev = host.player("Dev");
            try {
                run(host, dev, line);
            } catch (RuntimeException exception) {
                Out.line("error: " + exception.getMessage());
            }
        }
        host.stopServer();
    }

    private static void run(GameHost host, ServerPlayer dev, String line) {
        // Splits on single spaces, so two spaces in a row yield an empty word.
        String[] words = line.split(" ");
        // Without Dev, only join, as, reload and tab are accepted. A /command is refused too,
        // since its first word starts with the slash.
        if (dev == null && !List.of("join", "as", "reload", "tab").contains(words[0])) {
            Out.line("Dev is not in the game: join Dev");
            return;
        }
        // The whole line, slash included, is run as a command by Dev.
        if (line.startsWith("/")) {
            host.command(dev, line);
            return;
        }
        boolean client = host.client != null;
        switch (words[0]) {
            case "as" -> {
                ServerPlayer player = host.player(words[1]);
                if (player == null) Out.line("no player " + words[1]);
                else host.command(player, line.substring(line.indexOf('/')));
            }
            // Only a player named Dev gets true as the second argument.
            case "join" -> host.join(words[1], words[1].equals("Dev"));
            case "leave" -> {
                ServerPlayer player = host.player(words[1]);
                if (player != null) host.leave(player);
            }
            // Dropping the first 8 characters removes "suggest ", e.g. "suggest /lend" suggests
            // for "/lend".
            case "suggest" -> Out.line("  " + host.suggest(dev, line.substring(8)));
            case "eat" -> {
                Item item = host.item(words[1]);
                if (item != null) host.eat(dev, item);
            }
            case "spawn" -> {
                // The item is the word right after holding, and calm is recognised only as the
                // final word.
                Item holding = line.contains(" holding ") ? host.item(words[List.of(words).indexOf("holding") + 1]) : null;
                host.spawn(dev, words[1], holding, line.endsWith(" calm"));
            }
            case "entities" -> host.entities();
            case "respawn" -> host.respawn(dev);
            case "reload" -> host.reload();
            case "tab" -> host.tab().forEach(stack -> Out.line("  " + stack));
            case "tooltip", "key", "scroll", "render" -> {
                if (!client) {
                    Out.line("a dedicated server has no client");
                    return;
                }
                switch (words[0]) {
                    case "tooltip" -> {
                        Item item = host.item(words[1]);
                        if (item != null) host.tooltip(item, words.length > 2 && words[2].equals("ctrl"));
                    }
                    case "key" -> host.key(Integer.parseInt(words[1]));
                    case "scroll" -> host.scroll(Double.parseDouble(words[1]));
                    // X and Y are used only when both are given; "render 5" draws at 0,0.
                    default -> host.render(words.length > 2 ? Integer.parseInt(words[1]) : 0, words.length > 2 ? Integer.parseInt(words[2]) : 0);
                }
            }
            default -> Out.line("unknown line; try /command, as NAME /command, join NAME, leave NAME, suggest ..., eat ITEM, "
                    + "spawn mob|neutral|armorstand [holding ITEM] [calm], entities, respawn, reload, tab, tooltip ITEM [ctrl], key CODE, scroll DELTA, render [X Y], quit");
        }
    }
}
