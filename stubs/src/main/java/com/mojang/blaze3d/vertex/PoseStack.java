// Stand-in for the renderer's PoseStack: a stack of 2D translations and scales.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();
    private float x, y, scaleX = 1, scaleY = 1;

    public void m_85836_() {
        poses.push(new float[]{x, y, scaleX, scaleY});
    }

    public void m_85849_() {
        float[] pose = poses.pop();
        x = pose[0];
        y = pose[1];
        scaleX = pose[2];
        scaleY = pose[3];
    }

    /**
     * Drops dz, keeping a 2D offset rather than the library's matrix.
     */
    public void m_252880_(float dx, float dy, float dz) {
        x += dx * scaleX;
        y += dy * scaleY;
    }

    /**
     * Ignores sz.
     */
    public void m_85841_(float sx, float sy, float sz) {
        scaleX *= sx;
        scaleY *= sy;
    }

    /** Where a point drawn at (px, py) lands on the screen. */
    public String apply(float px, float py) {
        return Math.round(x + px * scaleX) + "," + Math.round(y + py * scaleY);
    }

    public String scale() {
        return scaleX == 1 && scaleY == 1 ? "" : " scale " + scaleX;
    }
}
