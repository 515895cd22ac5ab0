// Host machinery (not part of the game's API): where the stand-in game prints what players see and what the world does.
package gamehost;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Out {
    public static final List<String> LINES = new CopyOnWriteArrayList<>();

    public static void line(String text) {
        LINES.add(text);
        System.out.println(text);
    }
}
