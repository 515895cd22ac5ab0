// Stand-in for the game's KeyMapping: a key binding that counts its presses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new CopyOnWriteArrayList<>();
    private final InputConstants.Key key;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        // Name and category are ignored, and the binding is not put into ALL here, unlike the
        // game's constructor, which records it by name.
        this.key = new InputConstants.Key(keyCode);
    }

    /** A key press with no screen open goes to every registered binding of that key. */
    public static void click(InputConstants.Key key) {
        ALL.stream().filter(mapping -> mapping.key.equals(key)).forEach(mapping -> mapping.clickCount++);
    }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public boolean isActiveAndMatches(InputConstants.Key key) {
        return this.key.equals(key);
    }
}
