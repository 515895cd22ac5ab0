// Stand-in for the game's ParticleTypes: the particle the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123754_ = new ParticleOptions("f_123754_");
}
