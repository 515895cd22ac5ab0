// Stand-in for the loader's Dist: which side of the game a class belongs to.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
