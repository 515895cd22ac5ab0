// Stand-in for the game's SoundEvent: a sound known by its name.
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
