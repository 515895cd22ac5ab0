/*
 * The four ways stat gains from food can be gated per player.
 */
package net.jalvefen.lendersdelight.coomon.stat;

public enum StatMode {
        ACCUMULATE,
        ONCE,
        LIMITED,
        CAPPED
        }
