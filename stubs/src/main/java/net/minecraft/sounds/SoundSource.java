// Stand-in for the game's SoundSource: the volume channel of a sound.
package net.minecraft.sounds;

public enum SoundSource {
    /**
     * Only PLAYERS here; the game's enum has other channels as well.
     */
    PLAYERS
}
