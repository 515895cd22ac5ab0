// Stand-in for the renderer's InputConstants: key codes, and which keys are held down.
package com.mojang.blaze3d.platform;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class InputConstants {
    public static final Set<Integer> HELD = ConcurrentHashMap.newKeySet();

    public static Key m_84827_(int keyCode, int scanCode) {
        return new Key(keyCode);
    }

    /**
     * Reads HELD; the library polls a window instead.
     */
    public static boolean isKeyDown(int keyCode) {
        return HELD.contains(keyCode);
    }

    public record Key(int value) {
    }
}
