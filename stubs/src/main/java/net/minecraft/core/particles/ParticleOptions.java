// Stand-in for the game's particle types: a particle known by its name.
package net.minecraft.core.particles;

public record ParticleOptions(String name) {
}
