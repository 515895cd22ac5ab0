// Stand-in for the game's Tiers: the vanilla tool material the mod's knife uses.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    NETHERITE
}
