// Stand-in for the game's Direction: the side a capability is asked for (the mod's player data has none).
package net.minecraft.core;

/**
 * This stub has no constants, while the game's Direction has DOWN, UP, NORTH, SOUTH, WEST and
 * EAST.
 */
public enum Direction {
}
